/*
 * LiveData observer that, for each non-null value, launches the home binding coroutine in the
 * fragment's lifecycle scope.
 */
package ui;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import app.prilatec.temp.model.user.HomeData;
import home.BindDataLambda;
import home.HomeFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Builds the home list from each home data that arrives; a null (nothing cached yet) is skipped.
 */
public final class HomeDataObserver implements Observer<HomeData> {
    public final HomeFragment fragment;

    public HomeDataObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(HomeData homeData) {
        if (homeData != null) {
            // Each value starts a new coroutine without cancelling earlier ones, and all of them
            // are cancelled once the fragment's lifecycle is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, new BindDataLambda(homeData, fragment, null));
        }
    }
}
