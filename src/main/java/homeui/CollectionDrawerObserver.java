/*
 * Rebuilds the drawer's collection list each time an observed list of CollectionBox values
 * changes. onChanged clears the container, then inflates one row per box and puts the box name in
 * it. It starts a BoxCountCoroutine with that row's binding and sets a click handler that runs
 * FavoriteBoxNavCoroutine for the same box. The drawer binding, activity and NavController are
 * fixed at construction and shared by every row.
 */
package homeui;

import android.view.LayoutInflater;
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
        // The value must be a List of CollectionBox items, or the casts throw ClassCastException;
        // an empty list leaves the container empty.
        Iterable<Object> iterable = (List) boxes;
        // Clearing first keeps repeated emissions from stacking rows: a second list of three boxes
        // yields three rows, not six.
        drawerBinding.collectionList.removeAllViews();
        for (Object next : iterable) {
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            TwoTextBinding twoTextBinding = DataBindingUtil.inflate(layoutInflater, R.layout.drawer_collection_item, null, false);
            twoTextBinding.secondText.setText(((CollectionBox) next).getName());
            // Launched in the activity's lifecycle scope, so it is cancelled when the activity is
            // destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BoxCountCoroutine(activity, (CollectionBox) next, twoTextBinding));
            // The row is inflated with no parent, so its params are set by hand: MATCH_PARENT width,
            // WRAP_CONTENT height.
            twoTextBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            Sdk27CoroutinesListenersWithCoroutinesKt.onClick(twoTextBinding.getRoot(), new FavoriteBoxNavCoroutine(navController, (CollectionBox) next, activity, null));
            drawerBinding.collectionList.addView(twoTextBinding.getRoot());
        }
    }
}
