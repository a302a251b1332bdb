/*
 * Runs the home activity under Robolectric against a local content server and checks the home
 * feed's rows, their copy in the database, the read-later toggle, the row's sheet, the drawer
 * button, opening an article, the feed list, the tabs and the reload on a language change. Each
 * test starts a new server and stores its base URL before any activity is built, so every request
 * the app makes goes to that server. The DAOs are reached through the Hilt component of the test
 * application. Activity work runs on the paused main looper, so the helpers idle it for fixed
 * spans and poll conditions, and DAO calls run blocking through coroutines.
 */
package app.prilatec.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.databinding.UserCardBinding;
import app.dao.UiEntry;
import app.locale.Prefs;
import app.prilatec.scp.R;
import app.prilatec.temp.ui.HomeActivity;
import app.prilatec.temp.ui.home.HomeTabFragment;
import app.prilatec.temp.ui.view.feed.FeedListFragment;
import base.AppComponent;
import collection.CollectionAdapter;
import dagger.hilt.internal.GeneratedComponentManager;
import home.HomeFragment;
import home.QuestionItem;
import home.RecyclerViewItem;
import home.ScpDescribeItem;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import app.prilatec.temp.model.user.ReadHistory;
import server.ContentServer;

/** The home tabs, the home feed, the feed list and the article row, started as the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    /**
     * Started again for every test and stopped in tearDown; a test may stop it early so that the
     * app's requests fail.
     */
    private ContentServer server;
    /**
     * The generated component of the running application, so the tests read and write the same
     * database the screens use.
     */
    private AppComponent component;
    /**
     * Stays null until start() runs; tearDown only drives the lifecycle down when an activity was
     * built.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port, and baseUrl() reports the one it got.
        server = ContentServer.start(0);
        // Written before the activity exists, so the app's first request already uses this server.
        Prefs.INSTANCE.putString("app", "base_url", server.baseUrl());
        // The Robolectric application is the Hilt-generated one, so casting through
        // GeneratedComponentManager gives the app's own component.
        component = (AppComponent) ((GeneratedComponentManager<?>) org.robolectric.RuntimeEnvironment.getApplication())
                .generatedComponent();
    }

    @After
    public void tearDown() {
        // The activity goes through pause, stop and destroy in lifecycle order before the server
        // it talks to is stopped.
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void homeFeedShowsHeaderTopEntriesAndCardRowsAndCachesThem() {
        HomeFragment home = homeFragment();
        // Rows arrive after the fetch completes, so the test waits for more than the header and
        // the top carousel before it reads them.
        await(() -> rows(home.adapter).size() > 3);
        List<Object> rows = rows(home.adapter);
        // Row 0 is the header item, and row 1 is the carousel, whose inner adapter holds the top
        // entries.
        assertEquals(activity.getString(R.string.home_scp_series), ((QuestionItem) rows.get(0)).title);
        assertEquals(3, ((CollectionAdapter<?>) ((RecyclerViewItem) rows.get(1)).adapter).getItemCount());
        // texts() drops the leading header and the carousel, so only the card titles and their
        // article links remain, in feed order.
        assertEquals(Arrays.asList("New this week", "/series-1/item-001", "/series-1/item-002", "/series-2/item-101",
                "Tales to read", "/tales/lantern", "/tales/quiet-room"), texts(rows));
        // The fetched feed is cached under this key, and the offline test reads it back from
        // there.
        assertNotNull(run((s, c) -> FlowKt.first(component.uiDao().findByKey("key_home_cards"), c)));
        // The articles of the feed are also written to the table of contents, with their titles.
        assertEquals("The Lantern Keeper", ((app.prilatec.temp.model.user.TocItem)
                run((s, c) -> component.tocDao().getByLink("/tales/lantern", c))).getTitle());
    }

    @Test
    public void offlineTheCachedCardsShowWithTheNetworkError() {
        // A cached feed with no top entries and one card holding a single article.
        String cached = "{\"homeTop\":[],\"home\":[{\"title\":\"Saved\",\"link\":\"s\",\"scps\":[{\"id\":9,\"link\":\"/saved/1\",\"title\":\"One\"}]}]}";
        run((s, c) -> component.uiDao().insert(new UiEntry("key_home_cards", cached), c));
        // With the server stopped before the activity starts, the fetch fails and only the cached
        // card can appear.
        server.stop();
        HomeFragment home = homeFragment();
        await(() -> texts(rows(home.adapter)).contains("/saved/1"));
        assertEquals(Arrays.asList("Saved", "/saved/1"), texts(rows(home.adapter)));
        // The network error is shown in the snackbar while the cached rows stay in the list.
        await(() -> {
            android.widget.TextView text = activity.findViewById(R.id.snackbar_text);
            return text != null && activity.getString(R.string.network_error).contentEquals(text.getText());
        });
    }

    @Test
    public void readLaterToggleStoresAndRemovesTheRowAndItsLabelFollows() {
        HomeFragment home = homeFragment();
        UserCardBinding row = rowBinding(home, "/series-1/item-001");
        // The label starts as "READ LATER", and each click on itemLayout stores or removes the row
        // and flips the label.
        await(() -> "READ LATER".contentEquals(label(row)));
        row.itemLayout.performClick();
        await(() -> run((s, c) -> component.readLaterDao().getByLink("/series-1/item-001", c)) != null);
        // The expected label keeps its trailing space, because contentEquals compares the exact
        // text.
        await(() -> "UNDO SAVE ".contentEquals(label(row)));
        row.itemLayout.performClick();
        await(() -> run((s, c) -> component.readLaterDao().getByLink("/series-1/item-001", c)) == null);
        await(() -> "READ LATER".contentEquals(label(row)));
    }

    @Test
    public void aRowBoundBeforeItsModelShowsItsIconOnceTheModelComes() {
        // The shown row is used only to lend its settings model to a second binding.
        UserCardBinding shown = rowBinding(homeFragment(), "/series-1/item-001");
        // Inflated with no parent and no model, so the left icon starts hidden until settings are
        // bound.
        UserCardBinding row = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.item_scp_describe, null, false);
        row.executePendingBindings();
        assertEquals(View.GONE, row.iconLeft.getVisibility());
        row.setSettings(shown.settings);
        row.executePendingBindings();
        assertEquals(View.VISIBLE, row.iconLeft.getVisibility());
    }

    @Test
    public void theRowsSheetAddsItToReadLater() {
        HomeFragment home = homeFragment();
        UserCardBinding row = rowBinding(home, "/series-1/item-002");
        // The right icon opens the row's sheet as a dialog, and getLatestDialog returns the last
        // one shown.
        row.iconRight.performClick();
        idle();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.iv_add_later_icon).performClick();
        await(() -> run((s, c) -> component.readLaterDao().getByLink("/series-1/item-002", c)) != null);
        // After it adds the article, the sheet dismisses itself.
        await(() -> !sheet.isShowing());
    }

    @Test
    public void theActionButtonOpensTheDrawer() {
        HomeTabFragment tabs = tabs();
        tabs.requireView().findViewById(R.id.drawer_img).performClick();
        // The drawer slides as it is drawn: draw frames until it has settled.
        View decor = activity.getWindow().getDecorView();
        // The canvas matches the decor view's size, so each draw covers the whole window.
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        // Forty frames of 50 ms give the slide two seconds of looper time.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            decor.draw(canvas);
        }
        assertTrue(activity.binding.drawer.isDrawerOpen(android.view.Gravity.START));
    }

    @Test
    public void tappingARowOpensTheDetailAndRecordsHistory() {
        HomeFragment home = homeFragment();
        UserCardBinding row = rowBinding(home, "/tales/lantern");
        // A click on the container opens the detail destination with the article's link as an
        // argument and writes it to the read history.
        row.container.performClick();
        idle();
        assertEquals(R.id.detail_dest, activity.navController.getCurrentDestination().getId());
        assertEquals("/tales/lantern", activity.navController.getCurrentBackStackEntry().getArguments().getString("link"));
        // The first value of the history flow is read on each poll until it holds the opened link.
        await(() -> ((List<?>) run((s, c) -> FlowKt.first(component.readHistoryDao().getAllHistory(), c))).stream()
                .anyMatch(h -> ((ReadHistory) h).getLink().equals("/tales/lantern")));
    }

    @Test
    public void feedListShowsTheListItsArgsName() {
        // The activity is started at home first, then navigated to the feed list with explicit
        // arguments.
        start();
        Bundle args = new Bundle();
        args.putInt("feedType", 0);
        args.putString("name", "series-2");
        args.putString("title", "Series II");
        activity.navController.navigate(R.id.feed_list_dest, args);
        idle();
        // The primary navigation fragment of the nav host's child manager is the destination now
        // on screen.
        FeedListFragment list = (FeedListFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // Feed type 0 with the name series-2 should list exactly that series' two articles.
        await(() -> texts(rows((FastAdapter<?>) list.getViewBinding().recyclerView.getAdapter())).size() == 2);
        assertEquals(Arrays.asList("/series-2/item-101", "/series-2/item-102"),
                texts(rows((FastAdapter<?>) list.getViewBinding().recyclerView.getAdapter())));
        // The title argument becomes the action bar title.
        assertEquals("Series II", activity.getSupportActionBar().getTitle().toString());
        // The fetched list is cached under the name it was asked for.
        assertNotNull(run((s, c) -> FlowKt.first(component.uiDao().findByKey("series-2"), c)));
    }

    @Test
    public void selectingATabChangesTheTitle() {
        HomeTabFragment tabs = tabs();
        TabLayout tabLayout = tabs.requireView().findViewById(R.id.home_tabs);
        // There are three tabs, and selecting a tab sets the action bar title to that tab's text.
        assertEquals(3, tabLayout.getTabCount());
        tabLayout.getTabAt(2).select();
        idle();
        assertEquals(activity.getString(R.string.text_tab3), activity.getSupportActionBar().getTitle().toString());
        tabLayout.getTabAt(1).select();
        idle();
        assertEquals(activity.getString(R.string.text_tab2), activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void changingTheLanguageReloadsTheHomeFeed() {
        HomeFragment home = homeFragment();
        await(() -> rows(home.adapter).size() > 3);
        // The language is changed only after the first load, so a request carrying "ru" can only
        // come from the reload.
        Prefs.INSTANCE.putString("app", "accept-language", "ru");
        // Passes once "ru" appears among the request languages the server reports.
        await(() -> server.languages().contains("ru"));
    }

    // --- helpers ---

    private void start() {
        // setup() drives the activity through create, start and resume; the idle then lets its
        // first posted work run.
        controller = Robolectric.buildActivity(HomeActivity.class);
        controller.setup();
        activity = controller.get();
        idle();
    }

    /**
     * Starts a new activity and returns the fragment the nav host shows first, the home tabs.
     */
    private HomeTabFragment tabs() {
        start();
        return (HomeTabFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Looks for the home feed page among the tab fragment's children; the pager appears only in
     * the failure message.
     */
    private HomeFragment homeFragment() {
        HomeTabFragment tabs = tabs();
        ViewPager pager = tabs.requireView().findViewById(R.id.home_pager);
        for (Fragment fragment : tabs.getChildFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) return (HomeFragment) fragment;
        }
        fail("no home feed page in " + pager);
        return null;
    }

    /**
     * The loop has no break, so when a link appears twice the last matching row wins; position
     * stays -1 only when no article row matches.
     */
    private UserCardBinding rowBinding(HomeFragment home, String link) {
        await(() -> texts(rows(home.adapter)).contains(link));
        RecyclerView list = (RecyclerView) home.getViewBinding().getRoot();
        int position = -1;
        List<Object> rows = rows(home.adapter);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof ScpDescribeItem && link.equals(((ScpDescribeItem) rows.get(i)).item.getItem().getLink())) {
                position = i;
            }
        }
        list.scrollToPosition(position);
        // A 1080-wide, 100000-tall exact measure and layout give the list room to bind every row
        // near the scrolled position, so the holder lookup finds one.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        // Returns the data binding attached to the row's view, which gives the test the row's
        // child views.
        return androidx.databinding.DataBindingUtil.getBinding(holder.itemView);
    }

    private static CharSequence label(UserCardBinding row) {
        // The label is the first child of itemLayout, which is cast to a TextView.
        return ((android.widget.TextView) ((ViewGroup) row.itemLayout).getChildAt(0)).getText();
    }

    /**
     * Reads the adapter's current items one by one; a null adapter yields an empty list, so polls
     * made before the list is attached don't throw.
     */
    private static List<Object> rows(FastAdapter<?> adapter) {
        List<Object> rows = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) rows.add(adapter.getItem(i));
        return rows;
    }

    /** Headers as their titles and article rows as their links; other rows are left out. */
    private static List<String> texts(List<Object> rows) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            Object row = rows.get(i);
            // The check i > 0 skips the leading header: rows [header, carousel, "New this week",
            // article] give ["New this week", its link].
            if (row instanceof QuestionItem && i > 0) texts.add(((QuestionItem) row).title);
            if (row instanceof ScpDescribeItem) texts.add(((ScpDescribeItem) row).item.getItem().getLink());
        }
        return texts;
    }

    private static void idle() {
        // Advances the paused main looper's clock by 100 ms, running every task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Tries up to 200 times, idling 100 ms of looper time and sleeping 20 ms of real time so the
     * server and database threads can finish; the last check fails with "timed out".
     */
    private static void await(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * runBlocking calls the block on this thread with a scope and a continuation, so Java can call
     * suspending DAO functions by passing that continuation along.
     */
    private static Object run(Function2<CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object> block) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
