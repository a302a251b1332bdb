/*
 * Robolectric tests of HomeActivity's rating prompt, driven by the count stored under prefs
 * "level" / "point". Every test goes through home(), which stores the count, sets
 * HomeActivity.readingStarted, sets up the activity and lets one simulated second pass; finish()
 * tears the same controller down. The tests then click stars in the latest dialog through rate()
 * and check the result: a feedback destination, a store intent, or a logged in-app review.
 */
package app.prilatec.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.prilatec.common.App;
import app.prilatec.scp.R;
import app.prilatec.temp.ui.HomeActivity;

import timber.log.Timber;

/** The rating dialog as the home activity's review prompt shows it. */
@RunWith(RobolectricTestRunner.class)
public class RatingTest {

    /**
     * Set only by home(). finish() runs after every test, so a test that never calls home() ends
     * in a NullPointerException there.
     */
    private ActivityController<HomeActivity> controller;

    /**
     * commit() writes synchronously, so the count is already stored when the activity is set up or
     * the next click happens; tests also call this mid-test to raise the count.
     */
    private static void points(int points) {
        App.instance.getSharedPreferences("level", 0).edit().putInt("point", points).commit();
    }

    /**
     * Advances the paused main looper's clock by millis and runs every task that falls due in that
     * span, so work the activity posts with a delay of up to that long runs before the assertions.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private HomeActivity home(int points) {
        points(points);
        // A closed detail page sets this.
        HomeActivity.readingStarted = true;
        controller = Robolectric.buildActivity(HomeActivity.class);
        controller.setup();
        idle(1000);
        return controller.get();
    }

    @After
    public void finish() {
        controller.pause().stop().destroy();
    }

    /**
     * The star is clicked before the button because the button acts on the chosen star. The idle
     * second then lets the dismissal, navigation or started intent happen.
     */
    private static void rate(Dialog dialog, int star) {
        dialog.findViewById(star).performClick();
        dialog.findViewById(R.id.lib_rate_button).performClick();
        idle(1000);
    }

    @Test
    public void promptShowsOnANavigationOncePointsPassForty() {
        HomeActivity activity = home(40);
        // At 40 points the launch shows no dialog. Raising the count to 42 without a restart
        // brings it up only after the debug click navigates.
        assertNull(ShadowDialog.getLatestDialog());
        points(42);
        activity.findViewById(R.id.debug).performClick();
        idle(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.rate_star_5).isShown());
    }

    @Test
    public void twoStarsLeadToTheFeedbackScreen() {
        HomeActivity activity = home(42);
        Dialog dialog = ShadowDialog.getLatestDialog();
        rate(dialog, R.id.rate_star_2);
        assertFalse(dialog.isShowing());
        assertEquals(R.id.feedback_dest, activity.navController.getCurrentDestination().getId());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void fiveStarsOpenTheStorePage() {
        HomeActivity activity = home(42);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rate_star_5).performClick();
        // Choosing five stars already relabels the button to the store text, before the button is
        // ever clicked.
        assertEquals(activity.getString(R.string.lib_rate_btn_go_market),
                ((TextView) dialog.findViewById(R.id.lib_rate_button)).getText().toString());
        rate(dialog, R.id.rate_star_5);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=app.prilatec.scp", intent.getDataString());
        assertEquals("com.android.vending", intent.getPackage());
        assertEquals(R.id.home_dest, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void fiveStarsOnTheDebugScreenRequestTheInAppReview() {
        // Zero points keep the launch prompt away, so the only dialog here is the one opened from
        // the debug screen's button.
        HomeActivity activity = home(0);
        List<String> events = new ArrayList<>();
        // Collects the tag and message of every Timber log. This review path starts no activity,
        // so the log is the only thing left to check.
        Timber.Tree tree = new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                events.add(tag + " " + message);
            }
        };
        Timber.plant(tree);
        activity.findViewById(R.id.debug).performClick();
        idle(1000);
        activity.findViewById(R.id.show_rating_dialog).performClick();
        idle(1000);
        rate(ShadowDialog.getLatestDialog(), R.id.rate_star_5);
        // Planted Timber trees are process-wide. The tree is removed before the assertions so it
        // stays out of later tests even when one of them fails.
        Timber.uproot(tree);
        assertTrue(events.contains("RateDialog Review 4 - 5: in app review"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
