/*
 * The app's single object graph. It lazily opens the three Room databases, the Retrofit services
 * and the repositories built on them, and hands them out through getters. Screens cast it to an
 * injector interface and call inject, which copies the objects they need into their fields. Hilt's
 * view-model factory first learns the keys of viewModels, then gets the providers through
 * ViewModelBuilder. Fragment builder calls all return this instance, so every fragment shares one
 * set of singletons.
 */
package base;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import androidx.room.Room;

import app.dao.ChannelDao;
import app.dao.ChannelRepository;
import app.dao.FavoriteDao;
import app.dao.FavouriteDao;
import app.dao.ReadHistoryDao;
import app.dao.ReadLaterDao;
import app.dao.ScpDetailDao;
import app.dao.TocDao;
import app.dao.UiDao;
import app.data.ChannelsRepo;
import app.prilatec.temp.data.local.databases.ChannelDatabase;
import app.prilatec.temp.data.local.databases.TocDatabase;
import app.prilatec.temp.data.local.databases.UserInfoDatabase;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import api.ApiClient;
import api.ApiService;
import channel.remote.ChannelRemoteDataSource;
import channel.remote.ChannelService;
import kotlinx.coroutines.Dispatchers;
import retrofit2.Retrofit;

import app.later.ui.CollectionsFragmentInjector;
import app.later.ui.FavoriteBoxListFragmentInjector;
import app.later.ui.ReadLaterFragmentInjector;
import app.later.ui.HistoryFragmentInjector;
import app.later.ui.ReadLaterFragment;
import app.prilatec.temp.ui.view.category.ScpListFragment;
import app.prilatec.temp.ui.view.category.ScpListViewModel;
import app.prilatec.temp.ui.view.category.TableListViewModel;
import app.prilatec.temp.ui.view.later.CollectionsFragment;
import app.prilatec.temp.ui.view.later.FavoriteBoxListFragment;
import app.prilatec.temp.ui.view.later.HistoryFragment;
import common.ScpListFragmentInjector;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * The app's component, written by hand where Hilt's generated code would stand: it holds the app's
 * singletons, injects the activity and the fragments that cast it to their injectors, and builds the
 * view models whose constructors take arguments.
 */
public class AppComponent implements FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        FragmentComponentBuilder, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
        homeui.HomeActivityInjector,
        ReadLaterFragmentInjector, HistoryFragmentInjector, CollectionsFragmentInjector, FavoriteBoxListFragmentInjector,
        ScpListFragmentInjector, home.HomeFragmentInjector, app.feed.FeedListInjector, ui.detail.DetailFragmentInjector,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.internal.GeneratedComponent,
        app.ui.widget.FeedbackFragmentInjector {

    /**
     * The context for Room.databaseBuilder and ChannelsRepo; fixed for the component's life.
     */
    public final Application application;

    public AppComponent(Application application) {
        this.application = application;
    }

    // The home activity takes the favourites DAO for its drawer's box rows.
    @Override
    public void inject(app.prilatec.temp.ui.HomeActivity homeActivity) {
        // Opens the user info database object on first use.
        homeActivity.favouritesDao = favouritesDao();
    }

    // Data layer
    private UserInfoDatabase userInfoDatabase;
    /**
     * Like userInfoDatabase, each of these stays null until its synchronized getter builds it, and
     * is then reused for the component's life.
     */
    private TocDatabase tocDatabase;
    private ChannelDatabase channelDatabase;
    private ChannelRepository channelRepository;
    private ChannelsRepo channelsRepo;

    /** Read history, read later and the favourite boxes; opened once, on first use. */
    public synchronized UserInfoDatabase userInfoDatabase() {
        // Synchronized so that the null check and the build happen as one step, and two threads
        // never build two database objects for one file.
        if (userInfoDatabase == null) {
            // Room finds UserInfoDatabase_Impl from the abstract class's name and creates it; NAME
            // becomes the file name.
            userInfoDatabase = Room.databaseBuilder(application, UserInfoDatabase.class, UserInfoDatabase.NAME).build();
        }
        return userInfoDatabase;
    }

    /** The table of contents, article details and the UI's JSON cache; opened once, on first use. */
    public synchronized TocDatabase tocDatabase() {
        if (tocDatabase == null) {
            tocDatabase = Room.databaseBuilder(application, TocDatabase.class, TocDatabase.NAME).build();
        }
        return tocDatabase;
    }

    /** Channels, their sources and favourite channels; opened once, on first use. */
    public synchronized ChannelDatabase channelDatabase() {
        if (channelDatabase == null) {
            channelDatabase = Room.databaseBuilder(application, ChannelDatabase.class, ChannelDatabase.NAME).build();
        }
        return channelDatabase;
    }

    /**
     * Each DAO getter goes through its database getter, so the database object exists first; the
     * _Impl caches the DAO itself.
     */
    public FavouriteDao favouritesDao() {
        return userInfoDatabase().favouriteDao();
    }

    public ReadLaterDao readLaterDao() {
        return userInfoDatabase().readLaterDao();
    }

    public ReadHistoryDao readHistoryDao() {
        return userInfoDatabase().readHistoryDao();
    }

    public TocDao tocDao() {
        return tocDatabase().tocDao();
    }

    public UiDao uiDao() {
        return tocDatabase().uiDao();
    }

    public ScpDetailDao scpDetailDao() {
        return tocDatabase().scpDetailDao();
    }

    public ChannelDao channelDao() {
        return channelDatabase().channelDao();
    }

    public FavoriteDao favoriteChannelDao() {
        return channelDatabase().favoriteDao();
    }

    /** The channel store that ChannelsRepo saves into; its writes run on the IO dispatcher. */
    public synchronized ChannelRepository channelRepository() {
        if (channelRepository == null) {
            // Both DAOs come from the channel database, so channels and favourite channels are
            // written to one file.
            channelRepository = new ChannelRepository(channelDao(), favoriteChannelDao(), Dispatchers.getIO());
        }
        return channelRepository;
    }

    /** The channels of the stored country, refreshed from the channel API into the channel store. */
    public synchronized ChannelsRepo channelsRepo() {
        if (channelsRepo == null) {
            // Builds channelService and channelRepository first if needed; the nested synchronized
            // calls run because Java monitors are reentrant.
            channelsRepo = new ChannelsRepo(channelService(), channelRepository(), Dispatchers.getIO(), application);
        }
        return channelsRepo;
    }

    // Home feed
    @Override
    public void inject(home.HomeFragment homeFragment) {
        // Both values come from the one user info database object, so the DAO and the database
        // point at the same file.
        homeFragment.laterDao = readLaterDao();
        homeFragment.userInfoDatabase = userInfoDatabase();
    }

    @Override
    public void inject(app.prilatec.temp.ui.view.feed.FeedListFragment feedListFragment) {
        // Passed through setters; favouritesDao serves as the favourite store.
        feedListFragment.setUserInfoDatabase(userInfoDatabase());
        feedListFragment.setLaterDao(readLaterDao());
        feedListFragment.setTocDao(tocDao());
        feedListFragment.setFavouriteStore(favouritesDao());
    }

    // API
    private Retrofit retrofit;
    private ApiService apiService;
    private ChannelService channelService;

    /** Retrofit on the base URL stored when it is first needed. */
    public synchronized Retrofit retrofit() {
        // Once set, it backs apiService and channelService, which keep the base URL read at this
        // first call.
        if (retrofit == null) retrofit = ApiClient.INSTANCE.retrofit();
        return retrofit;
    }

    public synchronized ApiService apiService() {
        // One ApiService serves the feed view model, the lists and the detail repositories alike.
        if (apiService == null) apiService = ApiClient.INSTANCE.apiService(retrofit());
        return apiService;
    }

    public synchronized ChannelService channelService() {
        // The remote data source wraps the shared Retrofit, and the service dispatches on IO.
        if (channelService == null) channelService = new ChannelService(new ChannelRemoteDataSource(retrofit()), Dispatchers.getIO());
        return channelService;
    }

    // Detail
    private ui.detail.DetailRepositories detailRepositories;

    /** The detail page's data sources: the DAOs, the content API and the IO dispatcher; built once. */
    public synchronized ui.detail.DetailRepositories detailRepositories() {
        if (detailRepositories == null) {
            // Filled as a local object and stored only when complete, so no caller sees it
            // half-built.
            ui.detail.DetailRepositories repo = new ui.detail.DetailRepositories();
            repo.ioDispatcher = Dispatchers.getIO();
            repo.apiManager = apiService();
            // apiService() returns its cached instance both times, so apiManager and scpTocService
            // are one object.
            repo.scpTocService = apiService();
            repo.detailDao = scpDetailDao();
            repo.likeDao = favouritesDao();
            repo.laterDao = readLaterDao();
            repo.tocDao = tocDao();
            repo.historyDao = readHistoryDao();
            detailRepositories = repo;
        }
        return detailRepositories;
    }

    @Override
    public void inject(app.prilatec.temp.ui.view.detail.DetailFragment fragment) {
        // The fragment gets only these two DAOs; the detail view model reaches the rest through
        // detailRepositories.
        fragment.tocDao = tocDao();
        fragment.likeDao = favouritesDao();
    }

    // No @DisableFragmentGetContextFix flag is bound: fragments keep Hilt's getContext fix.
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        return java.util.Collections.emptySet();
    }

    // Every fragment shares the app's singletons, so the fragment component is this one.
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return this;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        // The fragment is ignored for the same reason.
        return this;
    }

    @Override
    public FragmentComponent build() {
        // Returns this as well, so inject calls on a fragment component land on this class's
        // methods.
        return this;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // A throwaway map is built only for its key set, which tells Hilt which view models come
        // from here; the providers come later from ViewModelBuilder.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                viewModels(new SavedStateHandle()).keySet(), new ViewModelBuilder());
    }

    /** The view models built here, by class name; the others come from the default factory. */
    protected Map<String, Provider<ViewModel>> viewModels(SavedStateHandle handle) {
        // Each call makes a new map of new lambdas. Invoking a provider builds a new view model
        // each time, over the shared databases and services.
        Map<String, Provider<ViewModel>> map = new HashMap<>();
        // Home feed
        map.put(app.prilatec.temp.ui.view.home.FeedListViewModel.class.getName(),
                () -> new app.prilatec.temp.ui.view.home.FeedListViewModel(uiDao(), tocDao(), apiService()));
        // Lists
        map.put(ScpListViewModel.class.getName(), () -> new ScpListViewModel(tocDatabase(), userInfoDatabase(),
                apiService()));
        map.put(TableListViewModel.class.getName(), () -> new TableListViewModel(
                apiService(), uiDao()));
        // Detail
        map.put(app.prilatec.temp.ui.view.detail.DetailViewModel.class.getName(),
                () -> new app.prilatec.temp.ui.view.detail.DetailViewModel(detailRepositories()));
        return map;
    }

    // Lists
    @Override
    public void inject(ReadLaterFragment fragment) {
        // HistoryFragment gets these same fields through the cast below.
        fragment.userInfoDatabase = userInfoDatabase();
        fragment.laterDao = readLaterDao();
        fragment.tocDao = tocDao();
    }

    // HistoryFragment's base injects in place of ReadLaterFragment's, so it sets those fields too.
    @Override
    public void inject(HistoryFragment fragment) {
        // The cast selects the ReadLaterFragment overload; without it the call would pick this
        // method again and recurse forever.
        inject((ReadLaterFragment) fragment);
        fragment.historyDao = readHistoryDao();
    }

    @Override
    public void inject(CollectionsFragment fragment) {
        // Only the favourites DAO is needed; this fragment takes no database object.
        fragment.favouritesDao = favouritesDao();
    }

    @Override
    public void inject(FavoriteBoxListFragment fragment) {
        // The database and both DAOs come from the shared singletons above.
        fragment.userInfoDatabase = userInfoDatabase();
        fragment.favouritesDao = favouritesDao();
        fragment.tocDao = tocDao();
    }

    @Override
    public void inject(ScpListFragment fragment) {
        // The same user info database object that the lists and history share.
        fragment.userInfoDatabase = userInfoDatabase();
        fragment.laterDao = readLaterDao();
    }

    // Feedback
    // A service on the base URL stored now, so a URL saved on the debug screen applies to the next
    // feedback screen.
    @Override
    public void injectFragment(app.prilatec.temp.ui.view.FeedbackFragment fragment) {
        // It bypasses retrofit() and apiService(), so every injection builds a new Retrofit and
        // service.
        fragment.apiService = ApiClient.INSTANCE.apiService(ApiClient.INSTANCE.retrofit());
    }

    /** The view model component that Hilt's factory asks for the map of view models. */
    public class ViewModelBuilder implements ViewModelComponentBuilder, ViewModelComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {

        /**
         * Set by Hilt's factory through savedStateHandle before getHiltViewModelMap is called;
         * each request overwrites it.
         */
        public SavedStateHandle handle;

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            this.handle = handle;
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            // The lifecycle is not kept; the builder holds only the handle.
            return this;
        }

        @Override
        public ViewModelComponent build() {
            // Returns itself, so the one builder made in getHiltInternalFactoryFactory serves
            // every view model request.
            return this;
        }

        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // Rebuilt on each call, so each request gets new providers over the shared singletons.
            return viewModels(handle);
        }
    }
}
