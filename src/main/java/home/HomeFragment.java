package home;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.FlowLiveDataConversions;

import adapter.ChildAdapter;
import adapter.CompositeAdapter;

import app.prilatec.common.App;
import app.prilatec.scp.R;
import app.prilatec.temp.data.local.databases.UserInfoDatabase;
import app.prilatec.temp.model.user.HomeData;
import app.prilatec.temp.ui.view.home.FeedListViewModel;
import app.prilatec.temp.ui.view.home.HomePageViewModel;

import checks.Preconditions;

import coroutines.CoroutineDispatcher;
import coroutines.CoroutineScope;
import coroutines.Dispatchers;

import app.dao2.ReadLaterDao;
import app.dao2.UiDao;
import app.dao2.UiEntry;

import app.data.UiApiCallLambda;

import app.databinding.ListHolderBinding;

import flow.Flow;
import flow.FlowBlock;
import flow.MutableStateFlow;
import flow.StateFlowKt;
import flow.TransformedFlow;

import flows.FlowBuilders;

import internal.Reflection;

import itemlist.ItemList;

import lang.Lazy;

import profile.ProfileItem;

import runtime.Coroutines;

import scopes.ViewModelScopes;

import support.Checks;

import swipe.DividerAttacher;

import ui.HomeDataObserver;

import java.util.List;
import java.util.Objects;

// Home page listing the SCP series and the home cards.
public final class HomeFragment extends BaseHiltFragment {
    public static final int stableVersion;

    public ReadLaterDao repository;
    public UserInfoDatabase userInfoDatabase;

    public final ItemList<ProfileItem<?>> items = new ItemList<ProfileItem<?>>();
    public final CompositeAdapter<ProfileItem<?>> adapter;
    public final Lazy<FeedListViewModel> feedViewModel;
    public final Lazy<HomePageViewModel> homePageViewModel;

    /**
     * Kept in a field because SharedPreferences holds its listeners weakly. A listener with no
     * other reference could be collected and stop firing.
     */
    public final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;
    public final MutableStateFlow<Boolean> loading;

    static {
        stableVersion = 0;
    }

    public HomeFragment() {
        List value = Checks.listOf(items);
        CompositeAdapter compositeAdapter = new CompositeAdapter<>();
        compositeAdapter.adapters.addAll(value);
        // lastIndex is -1 only for an empty list, which skips the loop. listOf(items) gives a
        // single child at index 0.
        int lastIndex = compositeAdapter.adapters.size() - 1;
        if (lastIndex >= 0) {
            int i = 0;
            while (true) {
                int next = i + 1;
                ChildAdapter child = (ChildAdapter) compositeAdapter.adapters.get(i);
                child.attachTo(compositeAdapter);
                child.setIndex(i);
                if (next > lastIndex) {
                    break;
                }
                i = next;
            }
        }

        // Refreshes only after every child is attached and indexed.
        compositeAdapter.refresh();
        this.adapter = compositeAdapter;
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // FragmentProvider returns this fragment, so the feed view model lives in this fragment's
        // store.
        this.feedViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FeedListViewModel.class), new ViewModelStoreProvider(fragmentProvider), null);
        ParentFragmentProvider parentProvider = new ParentFragmentProvider(this);
        // ParentFragmentProvider is also given this fragment, so this view model shares the same
        // store.
        this.homePageViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomePageViewModel.class), new ParentViewModelStoreProvider(parentProvider), null);
        this.preferenceListener = new LanguageChangeListener(this);
        // Shared with every SCP item built in BindDataLambda. It is separate from the flag used in
        // getHomeDataFlow.
        this.loading = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    }

    @Override
    public void initBinding(ViewDataBinding binding, Bundle bundle) {
        ListHolderBinding homeBinding = (ListHolderBinding) binding;
        Preconditions.checkNotNullParameter(homeBinding, "binding");
        SharedPreferences.OnSharedPreferenceChangeListener listener = this.preferenceListener;
        Preconditions.checkNotNullParameter(listener, "listener");
        Preconditions.checkNotNullParameter("app", "name");
        // App.instance must be set before any binding is initialized, or this throws.
        Application application = App.instance;
        if (application == null) {
            Preconditions.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        SharedPreferences sharedPreferences = application.getApplicationContext().getSharedPreferences("app", 0);
        if (sharedPreferences != null) {
            sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
        }

        // Each item's getId must stay unique and fixed for stable ids to hold.
        this.adapter.setHasStableIds(true);
        homeBinding.list.setAdapter(this.adapter);
        new DividerAttacher().attach(homeBinding.list);

        // Each call to getHomeDataFlow starts another load, so this observes the flow of a fresh
        // load.
        FlowLiveDataConversions.a(this.getHomeDataFlow(), null, 0L, 1).observe(this, new HomeDataObserver(this));
    }

    /**
     * Starts loading the home cards and returns the flow of the cached home data.
     */
    public final Flow<HomeData> getHomeDataFlow() {
        FeedListViewModel viewModel = (FeedListViewModel) this.feedViewModel.getValue();
        Objects.requireNonNull(viewModel);
        CoroutineScope scope = ViewModelScopes.getViewModelScope(viewModel);
        UiDao prefs = viewModel.prefs;
        CoroutineDispatcher dispatcher = Dispatchers.IO;
        MutableStateFlow cardsLoading;
        // Both names refer to one flow. The load coroutine and the entry lambda write the same
        // flag.
        MutableStateFlow entryLoading = cardsLoading = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        // Runs on IO in the view model scope, so it is not tied to this fragment's view. Every
        // call launches another load.
        Coroutines.launch(scope, null, 0, new LoadHomeCardsCoroutine(dispatcher, cardsLoading, prefs, "key_home_cards", null, viewModel), 3, null);
        // Must use the same key as the load launched above.
        Flow<UiEntry> entries = prefs.findByKey("key_home_cards");
        // A template with no continuation. create copies it for each collection.
        UiApiCallLambda onEntry = new UiApiCallLambda(entryLoading, null);
        TransformedFlow transformed = new TransformedFlow(entries, onEntry);
        Flow flow = FlowBuilders.flow(new FlowBlock(transformed));
        return new MappedHomeFlow(flow);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_multi_fragment;
    }
}
