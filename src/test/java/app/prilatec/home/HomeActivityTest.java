/*
 * Checks HomeActivity itself with no content server: its toolbar, drawer, stored language, drawer
 * rows, collection box rows, snackbar host and the menu entry and button of the favourite screen.
 * start writes the language to the "app" preferences and then builds the activity, so the activity
 * reads that language as it is created. Every test must call start, because finish winds down the
 * controller it sets. Waits idle the main looper a second at a time, while the tests that write to
 * the database also sleep so that its threads can finish.
 */
package app.prilatec.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.databinding.TwoTextBinding;
import app.prilatec.scp.R;
import app.prilatec.temp.model.user.CollectionBox;
import app.prilatec.temp.ui.HomeActivity;
import app.ui.widget.FadingSnackbar;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import snackbar.SnackbarMessage;
import snackbar.SnackbarMessageManager;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Set by start() and used by finish(), so every test must call start.
     */
    private ActivityController<HomeActivity> controller;

    private HomeActivity start(String language) {
        // commit() writes synchronously, so the activity built next already sees the language.
        RuntimeEnvironment.getApplication().getSharedPreferences("app", 0).edit()
                .putString("accept-language", language).commit();
        controller = Robolectric.buildActivity(HomeActivity.class);
        controller.setup();
        idle();
        return controller.get();
    }

    private static void idle() {
        // One second of looper time per call, enough for navigation and dialog work to settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    // The drawer slides as it is drawn: draw frames until it has settled.
    private static void settle(HomeActivity activity) {
        View decor = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // Forty frames of 50 ms give the drawer two seconds of looper time to finish sliding.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            decor.draw(canvas);
        }
    }

    /**
     * The id of the navigation destination now shown.
     */
    private static int destination(HomeActivity activity) {
        return activity.navController.getCurrentDestination().getId();
    }

    @After
    public void finish() {
        controller.pause().stop().destroy();
    }

    @Test
    public void startsWithToolbarDrawerAndTheStoredLanguageChecked() {
        HomeActivity activity = start("ru");
        assertNotNull(activity.getSupportActionBar());
        assertFalse(activity.binding.drawer.isDrawerOpen(Gravity.START));
        assertEquals(R.id.home_dest, destination(activity));
        // "ru" stored before start makes the Russian radio button the checked one.
        assertEquals(R.id.lang_ru, activity.binding.appBar.languageGroup.getCheckedRadioButtonId());

        // Coming back to the app starts the activity again, and it keeps its one snackbar.
        controller.pause().stop().restart().start().resume();
        // The activity is restarted after stopping, so content should still hold exactly one
        // FadingSnackbar.
        ViewGroup content = activity.findViewById(android.R.id.content);
        int snackbars = 0;
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof FadingSnackbar) snackbars++;
        }
        assertEquals(1, snackbars);
    }

    @Test
    public void backAtTheRootOpensTheDrawer() {
        HomeActivity activity = start("en");
        // At the root destination, back opens the drawer instead of finishing the activity.
        activity.onBackPressed();
        settle(activity);
        assertTrue(activity.binding.drawer.isDrawerOpen(Gravity.START));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void drawerRowsReachTheirDestinations() {
        HomeActivity activity = start("en");
        // Parallel arrays: clicking row i must land on destination i, with each click made from
        // where the previous one left off.
        View[] rows = {activity.binding.appBar.historyRow, activity.binding.appBar.feedbackRow, activity.binding.appBar.debugRow};
        int[] destinations = {R.id.history_dest, R.id.feedback_dest, R.id.debug_dest};
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            idle();
            assertEquals(destinations[i], destination(activity));
        }
    }

    @Test
    public void aBoxRowShowsItsCountAndOpensTheBox() throws Exception {
        HomeActivity activity = start("en");
        // The box is inserted through the activity's own DAO field, blocking until the write is
        // done.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> activity.favouritesDao.insertBox(new CollectionBox(5, "Tales"), continuation));
        ViewGroup boxes = activity.binding.appBar.collectionList;
        // The drawer's box list fills after the database change is observed; this waits up to 100
        // rounds for the first row.
        for (int i = 0; i < 100 && boxes.getChildCount() == 0; i++) {
            Thread.sleep(20);
            idle();
        }
        TwoTextBinding row = androidx.databinding.DataBindingUtil.getBinding(boxes.getChildAt(0));
        // The count text is filled after the row appears, so it gets its own wait.
        for (int i = 0; i < 100 && row.firstText.getText().length() == 0; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals("Tales", row.secondText.getText().toString());
        // The new box holds no favourites, so its count reads "0".
        assertEquals("0", row.firstText.getText().toString());

        row.getRoot().performClick();
        idle();
        assertEquals(R.id.fav_box_list_dest, destination(activity));
        // The box row opens the box list with the box id as its "boxId" argument.
        assertEquals(5, activity.navController.getCurrentBackStackEntry().getArguments().getInt("boxId"));

        // Delete folder, confirmed, goes back, and the box's drawer row goes with the box.
        activity.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager()
                .getPrimaryNavigationFragment().onOptionsItemSelected(new RoboMenuItem(R.id.action_delete_folder));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The box's drawer row disappears only once the deletion is observed.
        for (int i = 0; i < 100 && boxes.getChildCount() > 0; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(0, boxes.getChildCount());
        assertFalse(destination(activity) == R.id.fav_box_list_dest);
    }

    @Test
    public void pickingALanguageStoresIt() {
        HomeActivity activity = start("en");
        // The assertion follows with no idling, so the code "deu" must be stored during check()
        // itself.
        activity.binding.appBar.languageGroup.check(R.id.lang_deu);
        assertEquals("deu", RuntimeEnvironment.getApplication().getSharedPreferences("app", 0)
                .getString("accept-language", null));
    }

    @Test
    public void aPostedSnackbarMessageShowsItsText() {
        HomeActivity activity = start("en");
        // Emitted through the app-wide manager; the resumed activity shows it in its snackbar.
        SnackbarMessageManager.INSTANCE.emitSnackbarMessage(new SnackbarMessage(R.string.network_error, null, null, false, null));
        // idle() with no duration runs only the tasks already due, which is enough for the message
        // to be posted.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        FadingSnackbar snackbar = (FadingSnackbar) content.getChildAt(content.getChildCount() - 1);
        assertEquals(View.VISIBLE, snackbar.getVisibility());
        assertEquals(activity.getString(R.string.network_error), snackbar.messageText.getText().toString());
    }

    @Test
    public void theFavoriteScreenAddsItsMenuEntryAndItsButtonFollowsItsAction() {
        HomeActivity activity = start("en");
        // The favourite screen adds a floating action button and a toolbar entry for the
        // collections.
        activity.navController.navigate(R.id.favorite_dest);
        idle();
        assertNotNull(activity.findViewById(R.id.navigate_action_button));
        MenuItem entry = activity.binding.toolbar.getMenu().findItem(R.id.collections_dest);
        assertNotNull(entry);

        // The activity handles the entry itself, returns true and navigates to collections.
        assertTrue(activity.onOptionsItemSelected(entry));
        idle();
        assertEquals(R.id.collections_dest, destination(activity));

        activity.navController.navigate(R.id.favorite_dest);
        idle();
        // On the favourite screen the action button leads back to home.
        activity.findViewById(R.id.navigate_action_button).performClick();
        idle();
        assertEquals(R.id.home_dest, destination(activity));
    }
}
