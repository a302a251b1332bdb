/*
 * Tests the read-later, history, article list, table list, collections and favourite box screens.
 * Each screen runs alone in Host, a minimal snackbar activity whose nav host starts the app's nav
 * graph at that screen's destination. Data is seeded straight through the component's DAOs with
 * run, and lists are read back from the screen's FastAdapter as strings, "#" for a day title and
 * the link for an article. await idles the main looper and sleeps so the database threads can
 * finish. A content server is started only by tests that fetch, and it is pointed at through the
 * stored base URL.
 */
package app.prilatec.later;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.dao.UiEntry;
import app.databinding.RadioBinding;
import app.later.ui.CollectionListItemModel;
import app.later.ui.LaterTitleItem;
import app.later.ui.ReadLaterFragment;
import app.navigation.NavHelper;
import app.prilatec.scp.R;
import app.prilatec.temp.model.user.CollectionBox;
import app.prilatec.temp.model.user.Favourite;
import app.prilatec.temp.model.user.ReadHistory;
import app.prilatec.temp.model.user.ReadLater;
import app.prilatec.temp.model.user.TocItem;
import app.prilatec.temp.ui.view.category.ScpListFragment;
import app.prilatec.temp.ui.view.category.TableListFragment;
import app.prilatec.temp.ui.view.later.CollectionsFragment;
import app.prilatec.temp.ui.view.later.FavoriteBoxListFragment;
import app.prilatec.temp.ui.view.later.HistoryFragment;
import app.ui.fragment.SelectableListFragment;
import app.ui.fragment.SnackbarActivity;
import base.AppComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import home.ScpDescribeItem;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import server.ContentServer;

/** Read later, history, the article list, collections and the favourite box. */
@RunWith(RobolectricTestRunner.class)
public class LaterTest {

    /**
     * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 3600 * 1000;

    /**
     * The application's Hilt component, which gives the same DAOs the hosted screens read.
     */
    private final AppComponent component = (AppComponent) ((GeneratedComponentManager<?>)
            RuntimeEnvironment.getApplication()).generatedComponent();
    /**
     * Set by open to the Host it builds; the snackbar and nav helpers look up views and fragments
     * through it.
     */
    private SnackbarActivity activity;
    private ActivityController<Host> controller;

    @After
    public void finish() {
        // The snackbar manager is the app's singleton: only the open screen's activity may observe it.
        if (controller != null) controller.pause().stop().destroy();
    }

    @Test
    public void readLaterGroupsByDayNewestFirstAndDeletesTheSelection() {
        // Seeds table-of-contents entries for the links that the rows use.
        toc(1, "a", "b", "c");
        long now = System.currentTimeMillis();
        // b is now, c is a minute ago and a is two days ago, so the list shows today's title, then
        // b and c newest first, then an older day's title and a.
        run((scope, c) -> component.readLaterDao().insertAll(Arrays.asList(
                new ReadLater("a", "A", new Date(now - 2 * DAY)),
                new ReadLater("b", "B", new Date(now)),
                new ReadLater("c", "C", new Date(now - 60_000))), c));
        ReadLaterFragment fragment = open(ReadLaterFragment.class, null);
        await(() -> rows(fragment).size() == 5);
        assertEquals(Arrays.asList("#", "b", "c", "#", "a"), rows(fragment));

        // Positions count the day titles, so 1 and 2 are b and c.
        deleteSelected(fragment, 1, 2);
        // Today's title goes with its last row, leaving only the older day.
        await(() -> rows(fragment).equals(Arrays.asList("#", "a")));
        assertEquals(Arrays.asList("a"), laterLinks());
        assertSnackbar(R.string.delete_later_message);
    }

    @Test
    public void historyGroupsByDayAndDeletesTheSelection() {
        toc(1, "a", "b");
        long now = System.currentTimeMillis();
        // a is three days old and b is new, so each gets its own day title.
        run((scope, c) -> component.readHistoryDao().insertHistory(new ReadHistory("a", "A", new Date(now - 3 * DAY)), c));
        run((scope, c) -> component.readHistoryDao().insertHistory(new ReadHistory("b", "B", new Date(now)), c));
        HistoryFragment fragment = open(HistoryFragment.class, null);
        await(() -> rows(fragment).size() == 4);
        assertEquals(Arrays.asList("#", "b", "#", "a"), rows(fragment));

        // Position 1 is b, the only row under today's title.
        deleteSelected(fragment, 1);
        await(() -> rows(fragment).equals(Arrays.asList("#", "a")));
        assertSnackbar(R.string.delete_later_message);
    }

    @Test
    public void articleListShowsTheFetchedRowsOfItsTypeAndAddsTheChosenOnesToReadLater() throws Exception {
        // Nothing is cached: the rows of type 1 with index in (5, 15], the last seven of twelve, come
        // from the content server.
        Bundle args = new Bundle();
        // pageIndex 1 times pageSize 5 gives the offset 5, so with twelve rows of type 1 on the
        // server the list shows item-006 through item-012.
        args.putInt("pageIndex", 1);
        args.putInt("pageSize", 5);
        args.putInt("limit", 15);
        ContentServer server = serve();
        ScpListFragment fragment = open(ScpListFragment.class, args);
        await(() -> rows(fragment).size() == 7);
        assertEquals("/series-1/item-012", rows(fragment).get(6));

        // selectItem(0) selects the first row, item-006, and select(4) adds item-010.
        fragment.selectItem(0);
        fragment.getSelectExtension().select(4);
        // The bookmark action of the selection panel adds the selected rows to read later.
        menu(fragment, R.id.action_multi_selection_panel_bookmark);
        await(() -> laterLinks().size() == 2);
        // laterLinks() sorts its result, so the order doesn't depend on the DAO.
        assertEquals(Arrays.asList("/series-1/item-006", "/series-1/item-010"), laterLinks());
        ReadLater chosen = run((scope, c) -> component.readLaterDao().getByLink("/series-1/item-010", c));
        // The stored title is the one the server sent for that row.
        assertEquals("Item 010 - Glass Orchard", chosen.getTitle());
        assertSnackbar(R.string.add_later_message);
        server.stop();
    }

    @Test
    public void tableListShowsTheFetchedTables() throws Exception {
        ContentServer server = serve();
        // Named "series", the screen fetches its tables from the server.
        RadioBinding binding = openTables("series");
        // Two tables appear as radio buttons, and the first table's four rows fill the container.
        await(() -> binding.radioGroup.getChildCount() == 2 && binding.container.getChildCount() == 4);
        assertEquals("Series II", ((TextView) binding.radioGroup.getChildAt(1)).getText().toString());
        ((RadioButton) binding.radioGroup.getChildAt(1)).setChecked(true);
        // Checking the second button swaps the container to that table's two rows.
        assertEquals(2, binding.container.getChildCount());
        assertEquals("Item 102 - Salt Garden", ((TextView) binding.container.getChildAt(1)).getText().toString());
        server.stop();
    }

    @Test
    public void tableListOfflineShowsTheCachedTablesAndTheNetworkError() throws Exception {
        // Cached tables: the first holds two entries, and the second, "Tales", holds none.
        String json = "[{\"id\":1,\"title\":\"Series I\",\"name\":\"s1\",\"link\":\"s1\",\"language\":\"en\","
                + "\"secondaryContent\":[{\"id\":2,\"title\":\"SCP-001\",\"name\":\"a\",\"link\":\"a\",\"language\":\"en\"},"
                + "{\"id\":3,\"title\":\"SCP-002\",\"name\":\"b\",\"link\":\"b\",\"language\":\"en\"}]},"
                + "{\"id\":4,\"title\":\"Tales\",\"name\":\"t\",\"link\":\"t\",\"language\":\"en\"}]";
        // Stored under the same key as the name the screen is opened with.
        run((scope, c) -> component.uiDao().insert(new UiEntry("tables", json), c));
        // The server is started and stopped at once, so the base URL points where no server
        // listens any more and the fetch fails.
        serve().stop();
        RadioBinding binding = openTables("tables");
        await(() -> binding.radioGroup.getChildCount() == 2 && binding.container.getChildCount() == 2);
        assertEquals("Tales", ((TextView) binding.radioGroup.getChildAt(1)).getText().toString());
        assertEquals("SCP-002", ((TextView) binding.container.getChildAt(1)).getText().toString());
        ((RadioButton) binding.radioGroup.getChildAt(1)).setChecked(true);
        // Tales has no secondary content, so its container is empty.
        assertEquals(0, binding.container.getChildCount());
        assertSnackbar(R.string.network_error);
    }

    @Test
    public void collectionsListTheBoxesAndADragMovesOne() {
        for (String name : new String[] {"one", "two", "three"}) {
            // Each box is inserted with id 0, in the order given.
            run((scope, c) -> component.favouritesDao().insertBox(new CollectionBox(0, name), c));
        }
        CollectionsFragment fragment = open(CollectionsFragment.class, null);
        await(() -> boxes(fragment).size() == 3);
        assertEquals(Arrays.asList("one", "two", "three"), boxes(fragment));

        // Press the first row's handle, then drag it down past the third row.
        RecyclerView list = fragment.getViewBinding().recyclerView;
        // The whole window is measured and laid out so the rows and the drag handle have real
        // positions.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        View handle = list.getChildAt(0).findViewById(R.id.drag_handle);
        // The touch goes two pixels inside the handle's top-left corner.
        float x = handle.getLeft() + 2, y = handle.getTop() + 2;
        long now = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Thirty moves of 8 px, 16 ms apart, carry the finger 240 px down; the row is laid out
        // again after each so the drag sees where the rows are.
        for (int step = 1; step <= 30; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 16, MotionEvent.ACTION_MOVE, x, y + step * 8, 0));
            ShadowLooper.idleMainLooper();
            root.layout(0, 0, 1080, 1920);
        }
        // Released at the final offset of 240 px.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 600, MotionEvent.ACTION_UP, x, y + 240, 0));
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("two", "three", "one"), boxes(fragment));
    }

    @Test
    public void boxListsItsFavouritesDeletesARowAndDeletesTheFolder() {
        // Box 7 holds a and b, while c sits in box 8 and must outlive box 7's deletion.
        toc(1, "a", "b", "c");
        run((scope, c) -> component.favouritesDao().insertBox(new CollectionBox(7, "box"), c));
        for (String link : new String[] {"a", "b"}) {
            run((scope, c) -> component.favouritesDao().insertFavourite(new Favourite(link, link, true, false, 7), c));
        }
        run((scope, c) -> component.favouritesDao().insertFavourite(new Favourite("c", "c", true, false, 8), c));
        // The drawer's box row opens the box through its link.
        open(ReadLaterFragment.class, null);
        NavHelper.navigateTo(navController(), "scp/fav_box_list?id=7&title=box");
        FavoriteBoxListFragment fragment = (FavoriteBoxListFragment) current();
        await(() -> rows(fragment).size() == 2);
        assertEquals(Arrays.asList("a", "b"), rows(fragment));

        // The row's DELETE action removes that favourite.
        ScpDescribeItem row = (ScpDescribeItem) item(fragment, 0);
        // On a box row this action removes the favourite from the box.
        row.item.toggleReadLater(fragment.requireView(), row.item.getItem());
        await(() -> rows(fragment).equals(Arrays.asList("b")));

        // The delete-folder item asks for confirmation, and the positive button confirms it.
        fragment.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.action_delete_folder));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Once the folder is gone, the screen leaves the box list.
        await(() -> !(current() instanceof FavoriteBoxListFragment));
        // Deleting box 7 removes the box and its favourites; c, in box 8, is kept.
        await(() -> ((List<?>) run((scope, c) -> component.favouritesDao().getAllBoxesOnce(c))).isEmpty()
                && run((scope, c) -> component.favouritesDao().getFavouriteByLinkOnce("b", c)) == null);
        assertNotEquals(null, run((scope, c) -> component.favouritesDao().getFavouriteByLinkOnce("c", c)));
    }

    // --- helpers ---

    /**
     * The app's own screens are reached through its nav graph; the host is the app's snackbar
     * activity holding a nav host on that graph, started at the screen under test.
     */
    public static class Host extends SnackbarActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The app's theme is set before super.onCreate so the screen's views inflate with it.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout content = new FrameLayout(this);
            // The content frame gets a framework id so the nav host can be added into it by id.
            content.setId(android.R.id.list);
            setContentView(content);
            NavHostFragment host = new NavHostFragment();
            // commitNow makes the nav host exist as soon as setup returns, before open asks it for
            // its controller.
            getSupportFragmentManager().beginTransaction().add(android.R.id.list, host)
                    .setPrimaryNavigationFragment(host).commitNow();
        }
    }

    private NavController navController() {
        // The activity's primary navigation fragment is the NavHostFragment added in Host.
        return NavHostFragment.findNavController(activity.getSupportFragmentManager().getPrimaryNavigationFragment());
    }

    private Fragment current() {
        // Idling first lets pending navigation transactions commit, so the fragment returned is
        // the one now shown.
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager()
                .getPrimaryNavigationFragment();
    }

    /** Starts the graph at the destination of the fragment class. */
    @SuppressWarnings("unchecked")
    private <F extends Fragment> F open(Class<F> type, Bundle args) {
        // Builds a new Host every time, replacing any earlier one.
        controller = Robolectric.buildActivity(Host.class).setup();
        activity = controller.get();
        NavGraph graph = navController().getNavInflater().inflate(R.xml.nav_graph);
        // Iterating a NavGraph yields only its direct destinations, and only fragment destinations
        // are matched, by class name.
        for (NavDestination destination : graph) {
            if (destination instanceof FragmentNavigator.Destination
                    && ((FragmentNavigator.Destination) destination).getClassName().equals(type.getName())) {
                graph.setStartDestination(destination.getId());
                // The arguments become the start destination's arguments.
                navController().setGraph(graph, args);
                Fragment fragment = current();
                assertEquals(type, fragment.getClass());
                return (F) fragment;
            }
        }
        fail("no destination for " + type);
        return null;
    }

    /** Starts the content server and points the base URL setting at it. */
    private static ContentServer serve() throws java.io.IOException {
        ContentServer server = ContentServer.start(0);
        // commit() writes synchronously, so the screen's first request goes to this server.
        RuntimeEnvironment.getApplication().getSharedPreferences("app", 0).edit()
                .putString("base_url", server.baseUrl()).commit();
        return server;
    }

    private RadioBinding openTables(String name) {
        Bundle args = new Bundle();
        args.putString("name", name);
        return (RadioBinding) open(TableListFragment.class, args).getViewBinding();
    }

    private void toc(int type, String... links) {
        List<TocItem> items = new ArrayList<>();
        for (int i = 0; i < links.length; i++) {
            // Each entry gets i + 1 in two number fields, the link, the link in upper case and the
            // given type; toc(1, "a", "b") numbers them 1 and 2.
            items.add(new TocItem(i + 1, "", "", i + 1, links[i], links[i].toUpperCase(), type, "", "", "", 0, 0));
        }
        run((scope, c) -> component.tocDao().insertAll(items, c));
    }

    private List<String> laterLinks() {
        List<String> links = new ArrayList<>();
        // The first value the read-later flow emits, sorted by link.
        List<ReadLater> all = run((scope, c) -> FlowKt.first(component.readLaterDao().observeAll(), c));
        for (ReadLater later : all) links.add(later.getLink());
        links.sort(null);
        return links;
    }

    /** The items the list holds now. */
    private static List<? extends IItem<?>> items(SelectableListFragment<?> fragment) {
        // Copies the items of the adapter's first sub-adapter; a list with no adapter yet gives an
        // empty list, so early polls don't throw.
        RecyclerView list = fragment.getViewBinding().recyclerView;
        return list.getAdapter() == null ? new ArrayList<>()
                : new ArrayList<>(((FastAdapter<?>) list.getAdapter()).adapter(0).getAdapterItems());
    }

    private static IItem<?> item(SelectableListFragment<?> fragment, int position) {
        return items(fragment).get(position);
    }

    /** The rows shown: "#" for a day's title, else the row's link. */
    private static List<String> rows(SelectableListFragment<?> fragment) {
        List<String> rows = new ArrayList<>();
        for (IItem<?> item : items(fragment)) {
            // Every item that is not a day title is cast to ScpDescribeItem, so another item type
            // throws here.
            rows.add(item instanceof LaterTitleItem ? "#" : ((ScpDescribeItem) item).item.getItem().getLink());
        }
        return rows;
    }

    /**
     * The box titles, in the order the list shows them.
     */
    private static List<String> boxes(CollectionsFragment fragment) {
        List<String> names = new ArrayList<>();
        for (IItem<?> item : items(fragment)) names.add(((CollectionListItemModel) item).item.getTitle());
        return names;
    }

    private void deleteSelected(SelectableListFragment<?> fragment, int... positions) {
        // The fab starts selection mode before the rows are selected.
        fragment.getViewBinding().fab.performClick();
        for (int position : positions) fragment.getSelectExtension().select(position);
        menu(fragment, R.id.action_multi_selection_panel_delete);
    }

    private static void menu(SelectableListFragment<?> fragment, int id) {
        // performIdentifierAction is true only when the bottom bar's menu has that item and runs
        // its action.
        assertTrue(fragment.getViewBinding().bottomAppBar.getMenu().performIdentifierAction(id, 0));
    }

    private void assertSnackbar(int text) {
        // Waits until the snackbar shows exactly this text.
        String expected = activity.getString(text);
        await(() -> {
            TextView shown = activity.findViewById(R.id.snackbar_text);
            if (shown != null && expected.contentEquals(shown.getText())) return true;
            // Another message (e.g. an earlier one still queued) is shown first: let it fade.
            ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
            return false;
        });
    }

    private static void await(BooleanSupplier condition) {
        // Up to 300 rounds of a looper idle and a 10 ms sleep, then fails with "timed out".
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    @SuppressWarnings("unchecked")
    private static <T> T run(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope,
            kotlin.coroutines.Continuation<? super T>, Object> block) {
        try {
            // The unchecked cast lets callers assign the result directly; a wrong type fails with
            // a ClassCastException where the result is used.
            return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
