package navigation;

import android.app.Activity;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

/**
 * Finds the NavController of the NavHost view with the given id in an activity.
 */
public final class NavFinder {
    public static NavController findNavController(Activity activity, int viewId) {
        return Navigation.findNavController(activity, viewId);
    }
}
