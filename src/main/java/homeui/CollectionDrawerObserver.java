package homeui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import app.databinding.LanguageSettingsBinding;
import app.databinding.TwoTextBinding;
import app.prilatec.scp.R;
import app.prilatec.temp.model.user.CollectionBox;
import app.prilatec.temp.ui.HomeActivity;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.jetbrains.anko.sdk27.coroutines.Sdk27CoroutinesListenersWithCoroutinesKt;

/**
 * Rebuilds the drawer's collection rows from scratch each time a new list arrives.
 */
public final class CollectionDrawerObserver implements Observer {
    public final LanguageSettingsBinding drawerBinding;
    public final HomeActivity activity;
    public final NavController navController;

    public CollectionDrawerObserver(LanguageSettingsBinding languageSettingsBinding, HomeActivity homeActivity, NavController navController) {
        this.drawerBinding = languageSettingsBinding;
        this.activity = homeActivity;
        this.navController = navController;
    }

    @Override
    public final void onChanged(Object boxes) {
        LanguageSettingsBinding languageSettingsBinding = this.drawerBinding;
        HomeActivity homeActivity = this.activity;
        NavController navController = this.navController;
        // The value must be a List whose items are CollectionBox, or the casts below throw.
        Iterable<Object> iterable = (List) boxes;
        // Clearing first stops rows from piling up across updates. An empty list leaves the
        // section blank.
        languageSettingsBinding.collectionList.removeAllViews();
        for (Object next : iterable) {
            LayoutInflater layoutInflater = homeActivity.getLayoutInflater();
            TwoTextBinding twoTextBinding = (TwoTextBinding) DataBindingUtil.inflate(layoutInflater, R.layout.drawer_collection_item, (ViewGroup) null, false);
            twoTextBinding.secondText.setText(((CollectionBox) next).getName());
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(homeActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BoxCountCoroutine(homeActivity, (CollectionBox) next, twoTextBinding));
            // The row is inflated with no parent, so its params are set by hand: -1 is
            // MATCH_PARENT width, -2 is WRAP_CONTENT height.
            twoTextBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            View root = twoTextBinding.getRoot();
            // Attaches FavoriteBoxNavCoroutine to the row, bound to this box.
            Sdk27CoroutinesListenersWithCoroutinesKt.onClick(root, new FavoriteBoxNavCoroutine(navController, (CollectionBox) next, homeActivity, null));
            languageSettingsBinding.collectionList.addView(twoTextBinding.getRoot());
        }
    }
}
