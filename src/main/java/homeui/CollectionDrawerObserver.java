package homeui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.g0_2;
import androidx.navigation.NavController;

import app.databinding.LanguageSettingsBinding;
import app.databinding.TwoTextBinding;
import app.prilatec.scp.R;
import app.prilatec.temp.model.user.CollectionBox;
import app.prilatec.temp.ui.HomeActivity;

import java.util.List;

/**
 * Rebuilds the drawer's collection rows from scratch each time a new list arrives.
 */
public final class CollectionDrawerObserver implements g0_2 {
    public final LanguageSettingsBinding drawerBinding;
    public final HomeActivity activity;
    public final NavController navController;

    public CollectionDrawerObserver(LanguageSettingsBinding languageSettingsBinding, HomeActivity homeActivity, NavController navController) {
        this.drawerBinding = languageSettingsBinding;
        this.activity = homeActivity;
        this.navController = navController;
    }

    @Override
    public final void a(Object obj) {
        LanguageSettingsBinding languageSettingsBinding = this.drawerBinding;
        HomeActivity homeActivity = this.activity;
        NavController navController = this.navController;
        // The value must be a List whose items are CollectionBox, or the casts below throw.
        Iterable<Object> iterable = (List) obj;
        // Clearing first stops rows from piling up across updates. An empty list leaves the
        // section blank.
        languageSettingsBinding.collectionList.removeAllViews();
        for (Object next : iterable) {
            LayoutInflater layoutInflater = homeActivity.getLayoutInflater();
            TwoTextBinding twoTextBinding = (TwoTextBinding) ViewDataBinding.j(layoutInflater, R.layout.drawer_collection_item, (ViewGroup) null, false, null);
            twoTextBinding.secondText.setText(((CollectionBox) next).getName());
            l6.g_2.l(d.f_2.j(homeActivity), null, 0, new ReadHistoryDao(homeActivity, (CollectionBox) next, twoTextBinding, null), 3, null);
            // The row is inflated with no parent, so its params are set by hand: -1 is
            // MATCH_PARENT width, -2 is WRAP_CONTENT height.
            twoTextBinding.e.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            View root = twoTextBinding.e;
            // Attaches FavoriteBoxNavCoroutine to the row, bound to this box.
            f9.b_2.a(root, null, new FavoriteBoxNavCoroutine(navController, (CollectionBox) next, homeActivity, null), 1);
            languageSettingsBinding.collectionList.addView(twoTextBinding.e);
        }
    }
}
