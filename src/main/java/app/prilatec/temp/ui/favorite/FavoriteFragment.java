/*
 * Fragment that inflates the favorite layout and menu, builds navigation options from
 * FavoriteNavOptions, and sets its navigate button to a NavigateClickListener built with this
 * fragment. It calls setHasOptionsMenu in onCreateView, so the host includes this fragment when it
 * builds the options menu.
 */
package app.prilatec.temp.ui.favorite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import app.prilatec.scp.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavOptionsBuilderKt;

import favoriteactions.NavigateClickListener;

public final class FavoriteFragment extends Fragment {

    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        inflater.inflate(R.menu.favorite_menu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.favorite_frag, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Builds NavOptions from the FavoriteNavOptions block, which sets only the slide
        // animations.
        NavOptionsBuilderKt.navOptions(FavoriteNavOptions.INSTANCE);
        Button button = view.findViewById(R.id.navigate_action_button);
        // The button is found by id; if the layout has no such view, no listener is set.
        if (button != null) {
            button.setOnClickListener(new NavigateClickListener(this));
        }
    }

}
