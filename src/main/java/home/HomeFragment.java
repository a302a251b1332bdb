/*
 * Home screen fragment that shows a single list fed by one ItemAdapter wrapped in a FastAdapter.
 * initBinding registers a language preference listener, attaches the adapter and observes
 * getHomeDataFlow as LiveData through HomeDataObserver. getHomeDataFlow starts a background load
 * of the home cards and returns the cached entry flow mapped to HomeData; LanguageChangeListener
 * calls it again when the language changes. Both view models are created lazily from the
 * fragment's own store, and the injected database must be set before data is bound.
 */
package home;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.FlowLiveDataConversions;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;

import app.prilatec.common.App;
import app.prilatec.scp.R;
import app.prilatec.temp.data.local.databases.UserInfoDatabase;
import app.prilatec.temp.model.user.HomeData;
import app.prilatec.temp.ui.view.home.FeedListViewModel;
import app.prilatec.temp.ui.view.home.HomePageViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

import app.dao.ReadLaterDao;
import app.dao.UiDao;
import app.dao.UiEntry;

import app.data.UiApiCallLambda;

import app.databinding.ListHolderBinding;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;

import androidx.lifecycle.ViewModelKt;

import kotlin.collections.CollectionsKt;

import ui.HomeDataObserver;

import java.util.Objects;

// Home page listing the SCP series and the home cards.
public final class HomeFragment extends BaseHiltFragment {
    public ReadLaterDao laterDao;
    public UserInfoDatabase userInfoDatabase;

    /**
     * Single adapter whose contents setDataAsync replaces; the FastAdapter built below wraps only
     * this one.
     */
    public final ItemAdapter<AbstractBindingItem<?>> items = new ItemAdapter<AbstractBindingItem<?>>();
    public final FastAdapter<AbstractBindingItem<?>> adapter;
    public final Lazy<FeedListViewModel> feedViewModel;
    public final Lazy<HomePageViewModel> homePageViewModel;

    public final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;
    /**
     * Starts false and is shared with every ScpListItemViewModel built for the list.
     */
    public final MutableStateFlow<Boolean> loading;

    public HomeFragment() {
        this.adapter = FastAdapter.with(CollectionsKt.listOf(items));
        // Created on the first getValue, in the store the fragment itself owns, using the
        // fragment's default creation extras.
        this.feedViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FeedListViewModel.class), new ViewModelStoreProvider(new FragmentProvider(this)), () -> getDefaultViewModelCreationExtras(), null);
        // The home page view model shares the same store.
        this.homePageViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomePageViewModel.class), new ViewModelStoreProvider(new FragmentProvider(this)), () -> getDefaultViewModelCreationExtras(), null);
        this.preferenceListener = new LanguageChangeListener(this);
        this.loading = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    }

    @Override
    public void initBinding(ViewDataBinding binding, Bundle bundle) {
        ListHolderBinding homeBinding = (ListHolderBinding) binding;
        Intrinsics.checkNotNullParameter(homeBinding, "binding");
        SharedPreferences.OnSharedPreferenceChangeListener listener = this.preferenceListener;
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter("app", "name");
        Application application = App.instance;
        // Reading App.instance before it has been set throws UninitializedPropertyAccessException.
        if (application == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        SharedPreferences sharedPreferences = application.getApplicationContext().getSharedPreferences("app", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
        }

        // Stable ids let RecyclerView match rows across updates through each item's getIdentifier.
        this.adapter.setHasStableIds(true);
        homeBinding.list.setAdapter(this.adapter);

        // Observation is tied to this fragment's lifecycle; each emitted HomeData reaches
        // HomeDataObserver.
        FlowLiveDataConversions.asLiveData(this.getHomeDataFlow()).observe(this, new HomeDataObserver(this));
    }

    /**
     * Starts loading the home cards and returns the flow of the cached home data.
     */
    public final Flow<HomeData> getHomeDataFlow() {
        // First access creates the view model, so this call needs the fragment attached.
        FeedListViewModel viewModel = this.feedViewModel.getValue();
        Objects.requireNonNull(viewModel);
        CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
        UiDao uiDao = viewModel.uiDao;
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // The load coroutine and the entry lambda write the same flag.
        MutableStateFlow cardsLoading = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        // Each call launches a new load on the view model's scope with the IO dispatcher; the
        // returned Job is dropped, so nothing here cancels an earlier load.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (launchScope, continuation) -> LoadHomeCardsCoroutineKt.LoadHomeCardsCoroutine(dispatcher, cardsLoading, uiDao, "key_home_cards", viewModel, continuation));
        // Reads under the same key that the load above was given.
        Flow<UiEntry> entries = uiDao.findByKey("key_home_cards");
        // The null continuation is acceptable because onEach calls invoke, which makes a copy with
        // a real continuation.
        UiApiCallLambda onEntry = new UiApiCallLambda(cardsLoading, null);
        return new MappedHomeFlow(FlowKt.onEach(entries, onEntry));
    }

    @Override
    public int getLayoutId() {
        // Layout inflated for the fragment; initBinding casts its binding to ListHolderBinding.
        return R.layout.home_multi_fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // initBinding registers the listener once, for the fragment's whole life.
        App.instance.getApplicationContext().getSharedPreferences("app", Context.MODE_PRIVATE).unregisterOnSharedPreferenceChangeListener(preferenceListener);
    }
}
