package favoriteactions;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.prilatec.scp.R;

/**
 * Click of the favourite screen's action button: follows the screen's next_action in the nav graph.
 */
public final class NavigateClickListener implements View.OnClickListener {

    public final Fragment fragment;

    public NavigateClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NavHostFragment.findNavController(fragment).navigate(R.id.next_action, null);
    }
}
