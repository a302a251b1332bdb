/*
 * Fragment for the table list that lazily gets a TableListViewModel scoped to itself and lazily
 * parses its navigation arguments. Both are resolved on first access, not in the constructor, when
 * arguments may not yet be set. bindView launches TableListBindDataCoroutine on the lifecycle
 * scope to fill the radio binding.
 */
package app.prilatec.temp.ui.view.category;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavArgsLazy;

import app.prilatec.scp.R;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.databinding.RadioBinding;

import tables.BaseListFragment;
import category.TableListBindDataCoroutine;
import tables.TableListFragmentArgs;

public final class TableListFragment extends BaseListFragment {
    public static final int DEFAULT_FLAG = 0;
    public final NavArgsLazy navArgs;
    public final Lazy viewModel;

    public TableListFragment() {
        OwnerProvider ownerProvider = new OwnerProvider(this);
        // OwnerProvider returns this fragment and ViewModelStoreProvider takes its store, so the
        // view model lives as long as this fragment; the null factory producer makes the
        // fragment's default factory create it.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TableListViewModel.class), new ViewModelStoreProvider(ownerProvider), this::getDefaultViewModelCreationExtras, null);
        // The args are parsed from the Bundle that ArgumentsProvider returns, which throws if the
        // fragment has no arguments.
        navArgs = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(TableListFragmentArgs.class), new ArgumentsProvider(this));
    }

    @Override
    public void bindView(ViewDataBinding viewDataBinding, Bundle bundle) {
        RadioBinding radioBinding = (RadioBinding) viewDataBinding;
        Intrinsics.checkNotNullParameter(radioBinding, "binding");
        Intrinsics.checkNotNullExpressionValue(radioBinding.radioGroup, "binding.llSideBar");
        // Launching on the lifecycle scope cancels the coroutine when the fragment's lifecycle is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TableListBindDataCoroutine(this, radioBinding, null));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_list;
    }
}
