/*
 * Shows the channel list, bound to a ChannelsViewModel held in this fragment's own view model
 * store and fetched lazily through viewModelLazy. onCreateView restores the full-list flag,
 * inflates the binding and sets the view model's filter from that flag. onViewCreated then adds
 * the lifecycle owner, adapter, snackbar coroutine, refresh colors and two event observers, so it
 * relies on binding having been set first. The flag is saved in onSaveInstanceState under the same
 * key it is read from.
 */
package app.prilatec.temp.ui.channels;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import app.prilatec.scp.R;
import app.prilatec.temp.ui.ScrollChildSwipeRefreshLayout;

import app.databinding.ChannelsBinding;

import channels.ChannelAdapter;
import channels.ChannelsFragmentBase;
import channels.FragmentQueryHandler;
import channels.FragmentRefreshHandler;

import app.navigation.ConsumableEvent;
import app.navigation.EventObserver;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;

import logging.Logs;

import app.util.SetupSnackbar;

public final class ChannelsFragment extends ChannelsFragmentBase {

    public static final int DEFAULT_INDEX = 0;

    /**
     * The view model is made on the first getValue call and is looked up by the ChannelsViewModel
     * class in the store that ViewModelStoreProvider returns.
     */
    public final Lazy viewModelLazy;

    /**
     * True shows every channel (ALL) and false only favorites (FAVORITE); the key_show_full_list
     * bundle entry keeps it across recreation.
     */
    public boolean showFullList = true;

    /**
     * Assigned in onCreateView; onViewCreated dereferences it without a null check.
     */
    public ChannelsBinding binding;

    public ChannelsFragment() {
        // supplies this fragment as the owner of the view model store
        final class OwnerProducer extends Lambda implements Function0 {

            @Override
            public Object invoke() {
                return ChannelsFragment.this;
            }

            public OwnerProducer() {
                super(0);
            }
        }
        // With this fragment as the owner, the view model lives as long as the fragment rather
        // than its view. The null factory argument falls back to the fragment's default factory.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ChannelsViewModel.class),
                new ViewModelStoreProvider(new OwnerProducer()), null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        if (savedInstanceState != null) {
            // Falls back to true when the key is absent, the same as the field's starting value.
            showFullList = savedInstanceState.getBoolean("key_show_full_list", true);
        }
        binding = (ChannelsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.channels_frag, container, false, null);
        // The layout's binding expressions get the view model here; onViewCreated later reads it
        // back through binding.viewModel to build the adapter.
        binding.setViewModel(getViewModel());
        // Runs on every view creation, so a restored flag selects the matching filter again; for
        // example, false saved before a rotation gives FAVORITE.
        getViewModel().setFilter(showFullList ? ChannelFilter.ALL : ChannelFilter.FAVORITE);
        ChannelItemAnimator itemAnimator = new ChannelItemAnimator();
        binding.list.setItemAnimator(itemAnimator);
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        outState.putBoolean("key_show_full_list", showFullList);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Binding expressions backed by LiveData update only while this view lifecycle is active.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        View mainLayout = getView();
        if (mainLayout != null) {
            // snackbar listener
            Flow<ConsumableEvent<String>> snackbarEventFlow = getViewModel().errorMessagesFlow;
            Intrinsics.checkNotNullParameter(snackbarEventFlow, "snackbarEvent");
            // The snackbar coroutine runs in the view lifecycle scope, so it is cancelled when the
            // view is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetupSnackbar(snackbarEventFlow, mainLayout, -1, null));
        }
        // If the binding has no view model, the message is logged through each planted tree and
        // the list gets no adapter.
        if (binding.viewModel != null) {
            binding.list.setAdapter(new ChannelAdapter(binding.viewModel));
        } else {
            Object[] args = new Object[0];
            Logs.Tree[] trees = Logs.trees;
            for (Logs.Tree tree : trees) {
                tree.log("ViewModel not initialized when attempting to set up adapter.", args);
            }
        }
        ScrollChildSwipeRefreshLayout refreshLayout = binding.refreshLayout;
        Intrinsics.checkNotNullExpressionValue(refreshLayout, "viewDataBinding.refreshLayout");
        RecyclerView recyclerView = binding.list;
        // The refresh spinner cycles through these three theme colors.
        refreshLayout.setColorSchemeColors(
                ContextCompat.getColor(requireContext(), R.color.md_theme_light_primary),
                ContextCompat.getColor(requireContext(), R.color.md_theme_light_secondary),
                ContextCompat.getColor(requireContext(), R.color.md_theme_dark_primary)
        );
        if (recyclerView != null) {
            refreshLayout.setScrollUpChild(recyclerView);
        }

        // start listening for events.
        FlowLiveDataConversions.asLiveData(getViewModel().eventsFlow)
                .observe(getViewLifecycleOwner(), new EventObserver<>(new FragmentQueryHandler(this)));

        // Both flows become LiveData observed with the view lifecycle, so neither handler gets
        // events after the view is destroyed.
        FlowLiveDataConversions.asLiveData(getViewModel().navigationFlow)
                .observe(getViewLifecycleOwner(), new EventObserver<>(new FragmentRefreshHandler(this)));
    }

    public final ChannelsViewModel getViewModel() {
        // The first call creates or fetches the view model; later calls return the instance that
        // viewModelLazy cached.
        return (ChannelsViewModel) viewModelLazy.getValue();
    }

}
