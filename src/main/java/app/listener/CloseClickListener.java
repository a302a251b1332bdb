/*
 * On click, leaves the page by navigating up through the nav controller of the fragment it holds.
 */
package app.listener;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

/**
 * The close button of a page: leaves the fragment by going up in the navigation graph.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final Fragment fragment;

    public CloseClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // findNavController throws if the fragment is not hosted inside a navigation host.
        NavHostFragment.findNavController(fragment).navigateUp();
    }
}
