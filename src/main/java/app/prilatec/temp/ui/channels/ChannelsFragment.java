package app.prilatec.temp.ui.channels;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.recyclerview.widget.RecyclerView;

import app.prilatec.scp.R;
import app.prilatec.temp.ui.ScrollChildSwipeRefreshLayout;

import app.databinding.ChannelsBinding;

import channels.ChannelAdapter;
import channels.ChannelsFragmentBase;
import channels.FragmentQueryHandler;
import channels.FragmentRefreshHandler;

import checks.Preconditions;

import compat.Colors;

import core.LazyValue;

import app.navigation.ConsumableEvent;
import app.navigation.EventObserver;

import extensions.LifecycleScopes;

import flows.Flow;

import functions.NoArgFunction;

import lambdas.ArityLambda;
import lambdas.ClassReferences;

import logging.Logs;

import app.util.Logger;
import app.util.SetupSnackbar;

/**
 * Channel list screen. showFullList picks between the ALL and FAVORITE filters and survives
 * recreation under "key_show_full_list".
 */
public final class ChannelsFragment extends ChannelsFragmentBase {

    public static final int DEFAULT_INDEX = 0;

    public final LazyValue viewModelLazy;

    /**
     * True means ChannelFilter.ALL and false means FAVORITE. It defaults to showing everything on
     * first creation.
     */
    public boolean showFullList = true;

    public ChannelsBinding binding;

    public ChannelsFragment() {
        // supplies this fragment as the owner of the view model store
        final class OwnerProducer extends ArityLambda implements NoArgFunction {

            @Override
            public Object invoke() {
                return ChannelsFragment.this;
            }

            public OwnerProducer() {
                super(0);
            }
        }
        // The view model is created only on the first getViewModel() call and is scoped to this
        // fragment's own store, not the activity's. A null factory producer falls back to the
        // default factory.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, ClassReferences.of(ChannelsViewModel.class),
                new ViewModelStoreProvider(new OwnerProducer()), null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Preconditions.checkNotNullParameter(inflater, "inflater");
        // savedInstanceState is null on first creation, so the default of true stays.
        if (savedInstanceState != null) {
            showFullList = savedInstanceState.getBoolean("key_show_full_list", true);
        }
        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = (ChannelsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.channels_frag, container, false, null);
        binding.setViewModel(getViewModel());
        // The filter is reapplied on every view creation, so a recreated view matches the restored
        // flag.
        getViewModel().setFilter(showFullList ? ChannelFilter.ALL : ChannelFilter.FAVORITE);
        ChannelItemAnimator itemAnimator = new ChannelItemAnimator();
        binding.recyclerView.setItemAnimator(itemAnimator);
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Preconditions.checkNotNullParameter(outState, "outState");
        // This key must match the one read in onCreateView, or the flag resets to true.
        outState.putBoolean("key_show_full_list", showFullList);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Preconditions.checkNotNullParameter(view, "view");

        // Binding to the view lifecycle stops layout bindings from updating after the view is
        // destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        View mainLayout = L;
        if (mainLayout != null) {
            // snackbar listener
            Flow<ConsumableEvent<String>> snackbarEventFlow = getViewModel().errorMessagesFlow;
            int loggerLevel = Logger.level;
            Preconditions.checkNotNullParameter(snackbarEventFlow, "snackbarEvent");
            LifecycleScopes.of(getViewLifecycleOwner()).launch(new SetupSnackbar(snackbarEventFlow, mainLayout, -1, null));
        }
        // The adapter needs the bound view model. Without it the list gets no adapter, and the
        // message goes to every registered log tree.
        if (binding.viewModel != null) {
            binding.recyclerView.setAdapter(new ChannelAdapter(binding.viewModel));
        } else {
            Object[] args = new Object[0];
            Logs.Tree[] trees = Logs.trees;
            for (Logs.Tree tree : trees) {
                tree.log("ViewModel not initialized when attempting to set up adapter.", args);
            }
        }
        ScrollChildSwipeRefreshLayout refreshLayout = binding.refreshLayout;
        Preconditions.checkNotNullExpressionValue(refreshLayout, "viewDataBinding.refreshLayout");
        RecyclerView recyclerView = binding.recyclerView;
        int i = Logger.level;
        // The refresh spinner cycles through these three colors.
        refreshLayout.setColorSchemeColors(
                Colors.get(a0(), R.color.md_theme_light_primary),
                Colors.get(a0(), R.color.md_theme_light_secondary),
                Colors.get(a0(), R.color.md_theme_dark_primary)
        );
        if (recyclerView != null) {
            refreshLayout.setScrollUpChild(recyclerView);
        }

        // start listening for events.
        FlowLiveDataConversions.a(getViewModel().eventsFlow, null, 0L, 3)
                .observe(getViewLifecycleOwner(), new EventObserver<>(new FragmentQueryHandler(this)));

        // Both observers are tied to the view lifecycle, so a recreated view does not stack
        // duplicate observers.
        FlowLiveDataConversions.a(getViewModel().navigationFlow, null, 0L, 3)
                .observe(getViewLifecycleOwner(), new EventObserver<>(new FragmentRefreshHandler(this)));
    }

    /**
     * The first call creates or fetches the view model, so it needs the fragment's store to be
     * reachable.
     */
    public final ChannelsViewModel getViewModel() {
        return (ChannelsViewModel) viewModelLazy.getValue();
    }

}
