/*
 * One instance can serve many views; each view's id serves as the navigation action or destination
 * id.
 */
package favoriteactions;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

/** Follows the action of the current destination that the clicked view's id names. */
public final class NavigateClickListener implements View.OnClickListener {
    public final Fragment fragment;

    public NavigateClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // navigate throws when the current destination has no action and the graph no destination
        // with this id.
        NavHostFragment.findNavController(fragment).navigate(view.getId());
    }
}
