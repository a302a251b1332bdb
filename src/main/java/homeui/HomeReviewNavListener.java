/*
 * Navigation listener that, on each destination change, may schedule a ReviewDialogTask on the
 * activity's root view. It checks three conditions in order: the static
 * HomeActivity.readingStarted flag, the show_review flag in the app preferences, and the point
 * count in the level preferences. While all three hold, each further destination change posts
 * another task.
 */
package homeui;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.prilatec.common.App;
import app.prilatec.temp.ui.HomeActivity;

public final class HomeReviewNavListener implements NavController.OnDestinationChangedListener {
    public final HomeActivity activity;

    public HomeReviewNavListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination destination, Bundle arguments) {
        // Nothing happens until HomeActivity.readingStarted is true.
        if (HomeActivity.readingStarted) {
            Application app = App.instance;
            boolean showReview = true;
            Context applicationContext = app.getApplicationContext();
            SharedPreferences appPrefs = applicationContext.getSharedPreferences("app", Context.MODE_PRIVATE);
            if (appPrefs != null) {
                // A missing key, or a null preferences object, leaves showReview true.
                showReview = appPrefs.getBoolean("show_review", true);
            }
            if (showReview) {
                Application levelApp = App.instance;
                Context levelContext = levelApp.getApplicationContext();
                SharedPreferences levelPrefs = levelContext.getSharedPreferences("level", Context.MODE_PRIVATE);
                // Offer the review prompt only once the user has collected enough points.
                if ((levelPrefs != null ? levelPrefs.getInt("point", 0) : 0) > 40) {
                    try {
                        // Posted with a 500 ms delay on the root view; the point threshold is
                        // strict, so 40 points posts nothing and 41 posts.
                        activity.binding.getRoot().postDelayed(new ReviewDialogTask(activity), 500);
                    } catch (Exception unused) {
                    }
                }
            }
        }
    }
}
