package app.prilatec.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.prilatec.common.App;
import app.prilatec.scp.R;
import app.prilatec.temp.ui.HomeActivity;

/** The rating dialog as the home activity's review prompt shows it. */
@RunWith(RobolectricTestRunner.class)
public class RatingTest {

    private HomeActivity home(int points) {
        App.instance.getSharedPreferences("level", 0).edit().putInt("point", points).commit();
        // A closed detail page sets this.
        HomeActivity.started2 = true;
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return activity;
    }

    private static void rate(Dialog dialog, int star) {
        dialog.findViewById(star).performClick();
        dialog.findViewById(R.id.lib_rate_button).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void promptShowsOnlyAfterPointsPassForty() {
        home(40);
        assertNull(ShadowDialog.getLatestDialog());
        home(42);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.rate_star_5).isShown());
    }

    @Test
    public void fiveStarsOpenTheStorePage() {
        HomeActivity activity = home(42);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rate_star_5).performClick();
        assertEquals(activity.getString(R.string.lib_rate_btn_go_market),
                ((TextView) dialog.findViewById(R.id.lib_rate_button)).getText().toString());
        rate(dialog, R.id.rate_star_5);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=app.prilatec.scp", intent.getDataString());
        assertEquals("com.android.vending", intent.getPackage());
        assertTrue(!dialog.isShowing());
    }
}
