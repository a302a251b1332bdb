/*
 * Checks the feedback screen and the debug screen of the home activity against a local content
 * server. Before each test a new server is started, the stored base URL is pointed at it and the
 * activity is built and idled. open clicks a view by id and returns the fragment the nav host
 * shows then; the feedback test casts that fragment's binding to reach the question rows and the
 * send button. Results are read from the server's record of feedback bodies, from the button's
 * text and state and from the snackbar.
 */
package app.prilatec.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.github.razir.progressbutton.DrawableButtonExtensionsKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.databinding.ButtonBarBinding;
import app.databinding.EditTextBinding;
import app.databinding.LoginBinding;
import app.locale.Prefs;
import app.prilatec.scp.R;
import app.prilatec.temp.ui.HomeActivity;
import app.prilatec.temp.ui.view.FeedbackFragment;
import app.prilatec.temp.ui.view.base.DebugFragment;
import app.ui.widget.FadingSnackbar;
import server.ContentServer;

/** The feedback and debug screens, opened from the drawer of the home activity. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    private ContentServer server;
    private ActivityController<HomeActivity> controller;

    @Before
    public void start() throws Exception {
        server = ContentServer.start(0);
        Prefs.INSTANCE.putString("app", "base_url", server.baseUrl());
        controller = Robolectric.buildActivity(HomeActivity.class);
        controller.setup();
        // A full second of looper time lets the activity's start-up work finish before a test
        // clicks anything.
        idle(1000);
    }

    @After
    public void stop() {
        // The activity is wound down before its server stops.
        controller.pause().stop().destroy();
        server.stop();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // The answer arrives on an IO thread; the main looper runs what it posts back.
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds of 50 ms real sleep and 10 ms looper time; a timeout returns quietly
        // and the assertions that follow report it.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle(10);
        }
    }

    /**
     * The cast to the caller's type is unchecked, so asking for the wrong fragment type fails with
     * a ClassCastException where the result is used.
     */
    private <F extends Fragment> F open(int drawerRow) {
        controller.get().findViewById(drawerRow).performClick();
        idle(1000);
        return (F) controller.get().getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private ButtonBarBinding feedback() {
        FeedbackFragment fragment = open(R.id.feedback);
        // The feedback fragment's binding is a ButtonBarBinding, whose buttonBar holds one edit
        // row per question.
        return (ButtonBarBinding) fragment.getViewBinding();
    }

    /**
     * The row index selects a child of buttonBar, and each child carries an EditTextBinding with
     * the text field.
     */
    private static void answer(ButtonBarBinding screen, int row, String text) {
        ((EditTextBinding) DataBindingUtil.getBinding(screen.buttonBar.getChildAt(row))).editText.setText(text);
    }

    /**
     * Takes the last child of the content view as the snackbar; any other last child makes the
     * cast fail.
     */
    private String snackbar() {
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        return ((FadingSnackbar) content.getChildAt(content.getChildCount() - 1)).messageText.getText().toString();
    }

    @Test
    public void allAnswersBlankShowsTheEmptyAnswerTextAndSendsNothing() throws Exception {
        ButtonBarBinding screen = feedback();
        // The screen shows three questions, and none of them is answered here.
        assertEquals(3, screen.buttonBar.getChildCount());
        screen.actionButton.performClick();
        idle(500);
        // With every answer blank, the empty-answer text is shown and no request reaches the
        // server.
        assertEquals(controller.get().getString(R.string.feedback_empty_answer), snackbar());
        assertTrue(server.feedback().isEmpty());
    }

    @Test
    public void answersReachTheServerAndTheButtonShowsTheCheck() throws Exception {
        ButtonBarBinding screen = feedback();
        // A single answered row is enough for the feedback to be sent.
        answer(screen, 1, "more stars");
        screen.actionButton.performClick();
        String success = controller.get().getString(R.string.feedback_success);
        await(() -> screen.actionButton.getText().toString().contains(success));
        assertEquals(1, server.feedback().size());
        // The recorded body is JSON that holds the typed text under "answer".
        assertTrue(server.feedback().get(0).toString().contains("\"answer\":\"more stars\""));
        assertTrue(screen.actionButton.getText().toString().contains(success));
        // While the success text shows, the button carries its progress drawable and is disabled.
        assertTrue(DrawableButtonExtensionsKt.isDrawableActive(screen.actionButton));
        assertFalse(screen.actionButton.isEnabled());
        // Two seconds later the button gets its feedback label back and accepts clicks again.
        idle(2000);
        assertEquals(controller.get().getString(R.string.feedback), screen.actionButton.getText().toString());
        assertTrue(screen.actionButton.isEnabled());
    }

    @Test
    public void anErrorAnswerShowsTheFailureText() throws Exception {
        // No path of the server lies under this base URL: it answers 404.
        Prefs.INSTANCE.putString("app", "base_url", server.baseUrl() + "none/");
        // The screen opens after the base URL changed, so its request goes under "none/".
        ButtonBarBinding screen = feedback();
        answer(screen, 0, "all of it");
        screen.actionButton.performClick();
        await(() -> screen.actionButton.getText().toString().startsWith("Failed: "));
        // The failure text is "Failed: " followed by the HTTP status code and its message.
        assertEquals("Failed: HTTP 404 Not Found", screen.actionButton.getText().toString());
        assertTrue(server.feedback().isEmpty());
    }

    @Test
    public void debugSavesTheBaseUrlThatTheNextFeedbackUses() throws Exception {
        // A second server, so the test can tell which of the two received the feedback.
        ContentServer other = ContentServer.start(0);
        try {
            LoginBinding debug = (LoginBinding) ((DebugFragment) open(R.id.debug)).getViewBinding();
            // The debug input starts with the base URL saved in setUp.
            assertEquals(server.baseUrl(), debug.input.getText().toString());
            debug.input.setText(other.baseUrl());
            // The primary button saves the input as the base URL and confirms with the OK
            // snackbar.
            debug.primaryButton.performClick();
            idle(500);
            assertEquals(controller.get().getString(R.string.ok), snackbar());
            assertEquals(other.baseUrl(), Prefs.INSTANCE.getBaseUrl());

            // Back leaves the debug screen so the feedback screen can be opened from the drawer.
            controller.get().onBackPressed();
            idle(1000);
            ButtonBarBinding screen = feedback();
            answer(screen, 2, "moved");
            screen.actionButton.performClick();
            await(() -> !other.feedback().isEmpty());
            assertEquals(1, other.feedback().size());
            assertTrue(server.feedback().isEmpty());
        } finally {
            // The second server is stopped even when an assertion fails.
            other.stop();
        }
    }

    @Test
    public void endpointRowFillsTheInputAndTheButtonOpensTheRatingDialog() {
        LoginBinding debug = (LoginBinding) ((DebugFragment) open(R.id.debug)).getViewBinding();
        // The last child of the container is an endpoint row; clicking it copies its address into
        // the input.
        debug.container.getChildAt(debug.container.getChildCount() - 1).performClick();
        idle(100);
        assertEquals("http://192.168.31.203", debug.input.getText().toString());
        // The secondary button opens the rating dialog, which has the star views.
        debug.secondaryButton.performClick();
        idle(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.rate_star_1));
    }
}
