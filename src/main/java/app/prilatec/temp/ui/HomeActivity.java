/*
 * Main activity that inflates the data-bound layout, installs the toolbar and wires the nav
 * controller to toolbar and review listeners. It also fills the drawer: boxes from the favourites
 * DAO, a language radio group pre-selected from the stored preference, and clickable history,
 * feedback and debug rows. Back, options items and up are routed through the navigation component;
 * up on the first screen relaunches the task with a deep-link intent built from the graph.
 * onCreate must run first, because binding and navController are only set there, and favouritesDao
 * must already be non-null when onCreate reaches it.
 */
package app.prilatec.temp.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.TaskStackBuilder;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.ActivityNavigator;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;

import app.prilatec.scp.R;

import app.databinding.LanguageSettingsBinding;
import app.databinding.MainBinding;

import org.jetbrains.anko.sdk27.coroutines.Sdk27CoroutinesListenersWithCoroutinesKt;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import app.dao.FavouriteDao;

import homeui.CollectionDrawerObserver;
import homeui.DebugNavCoroutine;
import homeui.FeedbackNavCoroutine;
import homeui.HistoryNavCoroutine;
import homeui.HomeActivityBase;
import homeui.HomeReviewNavListener;
import homeui.LanguageChangeListener;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.locale.Prefs;

import app.navigation.ToolbarNavListener;

public final class HomeActivity extends HomeActivityBase {
    /**
     * Built in onCreate only when a view with id drawer_layout exists; otherwise it stays null and
     * is passed as null to ToolbarNavListener.
     */
    public AppBarConfiguration appBarConfiguration;
    /**
     * Set in onCreate; onBackPressed and openNavigationDrawer dereference it without a check.
     */
    public MainBinding binding;
    /**
     * Never assigned in this class; onCreate calls getAllBoxes on it, so it must be set before
     * that call.
     */
    public FavouriteDao favouritesDao;
    public NavController navController;
    public static boolean readingStarted;
    /**
     * Maps each language radio-button id to the code kept in preferences; insertion order decides
     * which id is picked when several share a code.
     */
    public final Map<Integer, String> languageCodes;

    public HomeActivity() {
        // Entries 4 and 8 carry the same id and code, so the map ends up with 15 entries and
        // lang_deu keeps its first position.
        Pair[] pairs = new Pair[16];
        pairs[0] = new Pair<>(R.id.lang_en, "en");
        pairs[1] = new Pair<>(R.id.lang_zh, "zh");
        pairs[2] = new Pair<>(R.id.lang_ru, "ru");
        pairs[3] = new Pair<>(R.id.lang_csy, "csy");
        pairs[4] = new Pair<>(R.id.lang_deu, "deu");
        pairs[5] = new Pair<>(R.id.lang_far, "far");
        pairs[6] = new Pair<>(R.id.lang_ita, "ita");
        pairs[7] = new Pair<>(R.id.lang_jpn, "jpn");
        pairs[8] = new Pair<>(R.id.lang_deu, "deu");
        pairs[9] = new Pair<>(R.id.lang_vn, "vn");
        pairs[10] = new Pair<>(R.id.lang_ukr, "ukr");
        pairs[11] = new Pair<>(R.id.lang_tha, "tha");
        pairs[12] = new Pair<>(R.id.lang_plk, "plk");
        pairs[13] = new Pair<>(R.id.lang_kor, "kor");
        pairs[14] = new Pair<>(R.id.lang_pt, "pt");
        pairs[15] = new Pair<>(R.id.lang_esn, "esn");
        // mapCapacity sizes the map for 16 entries so that filling it does not trigger a resize.
        LinkedHashMap<Integer, String> codesById = new LinkedHashMap<>(MapsKt.mapCapacity(16));
        MapsKt.putAll(codesById, pairs);
        languageCodes = codesById;
    }

    // With the drawer closed near the root of the back stack, back opens the drawer instead.
    @Override
    public void onBackPressed() {
        MainBinding mainBinding = this.binding;
        DrawerLayout drawerLayout = mainBinding.drawer;
        if (!drawerLayout.isDrawerOpen(Gravity.START)) {
            // Back stack entries include graph entries (onSupportNavigateUp filters them out), so
            // a size of at most 2 covers a root graph with one destination on top. Deeper stacks
            // fall through to a normal back.
            if (this.navController.getBackStack().size() <= 2) {
                mainBinding.drawer.open();
                return;
            }
        }
        // The dispatcher runs any enabled back callback before falling back to the activity's
        // default handling.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and then set as the content view, so the binding root becomes
        // the whole activity layout.
        MainBinding mainBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.main_activity, null, false);
        this.binding = mainBinding;
        setContentView(mainBinding.getRoot());
        if (findViewById(R.id.drawer_layout) != null) {
            // home_dest is the only top-level destination, so only there does the toolbar omit an
            // up arrow.
            AppBarConfiguration.Builder builder = new AppBarConfiguration.Builder(R.id.home_dest);
            this.appBarConfiguration = builder.build();
        }
        setSupportActionBar(mainBinding.toolbar);
        // Has to follow setContentView, since the nav host fragment is looked up in the inflated
        // layout.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        this.navController = navController;
        navController.addOnDestinationChangedListener(new ToolbarNavListener(this, this.appBarConfiguration));
        navController.addOnDestinationChangedListener(new HomeReviewNavListener(this));
        // Edge swipes no longer open the drawer; onBackPressed and openNavigationDrawer still can.
        mainBinding.drawer.setDisableSwipeOpen(true);
        LanguageSettingsBinding languageSettingsBinding = mainBinding.appBar;
        // The flow becomes LiveData bound to this activity's lifecycle. The observer gets each
        // list of boxes while the activity is at least started, and is removed when the activity
        // is destroyed.
        androidx.lifecycle.FlowLiveDataConversions.asLiveData(this.favouritesDao.getAllBoxes())
                .observe(this, new CollectionDrawerObserver(languageSettingsBinding, this, navController));
        // Pre-select the radio button of the current language.
        String acceptLanguage = Prefs.INSTANCE.getAcceptLanguage();
        // Keeps only entries whose code equals the stored one; Objects.equals accepts a null
        // preference, which then matches nothing because no code is null.
        LinkedHashMap<Integer, String> matchingCodes = new LinkedHashMap<>();
        for (Map.Entry<Integer, String> entry : languageCodes.entrySet()) {
            if (Objects.equals(entry.getValue(), acceptLanguage)) {
                matchingCodes.put(entry.getKey(), entry.getValue());
            }
        }
        // A LinkedHashMap key set is not a List, so the iterator branch is taken. It yields the
        // first matching id in insertion order, or null when nothing matches; for a stored "deu"
        // that is lang_deu, and for an unknown code nothing gets checked.
        Iterable matchingIds = matchingCodes.keySet();
        Object firstId;
        if (matchingIds instanceof List) {
            List idList = (List) matchingIds;
            if (!idList.isEmpty()) {
                firstId = idList.get(0);
            } else {
                firstId = null;
            }
        } else {
            Iterator iterator = matchingIds.iterator();
            if (iterator.hasNext()) {
                firstId = iterator.next();
            } else {
                firstId = null;
            }
        }
        Integer currentLanguageId = (Integer) firstId;
        if (currentLanguageId != null) {
            // Checked before the change listener is attached, so this pre-selection does not fire
            // LanguageChangeListener.
            languageSettingsBinding.languageGroup.check(currentLanguageId.intValue());
        }
        languageSettingsBinding.languageGroup.setOnCheckedChangeListener(new LanguageChangeListener(this));
        ConstraintLayout historyRow = languageSettingsBinding.historyRow;
        // Each row click launches a coroutine handler holding the nav controller and this
        // activity.
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(historyRow, new HistoryNavCoroutine(navController, this, null));
        ConstraintLayout feedbackRow = languageSettingsBinding.feedbackRow;
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(feedbackRow, new FeedbackNavCoroutine(navController, this, null));
        View debugRow = languageSettingsBinding.debugRow;
        // The row is hidden but keeps its click handler.
        debugRow.setVisibility(View.GONE);
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(debugRow, new DebugNavCoroutine(navController, this, null));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes a deep link that reaches the already running activity to the nav controller.
        Navigation.findNavController(this, R.id.nav_host_fragment).handleDeepLink(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        boolean navigated = true;
        // An id naming an activity destination in the current destination's parent graph gets view
        // animations; any other id, including one not found (null), gets animator resources for
        // fragment transitions.
        boolean isActivityDestination = navController.getCurrentDestination().getParent().findNode(item.getItemId()) instanceof ActivityNavigator.Destination;
        int enterAnim = isActivityDestination ? R.anim.nav_default_enter_anim : R.animator.nav_default_enter_anim;
        int exitAnim = isActivityDestination ? R.anim.nav_default_exit_anim : R.animator.nav_default_exit_anim;
        int popEnterAnim = isActivityDestination ? R.anim.nav_default_pop_enter_anim : R.animator.nav_default_pop_enter_anim;
        int popExitAnim = isActivityDestination ? R.anim.nav_default_pop_exit_anim : R.animator.nav_default_pop_exit_anim;
        // Stays -1, meaning no pop-up target, for items in the secondary category.
        int popUpTo = -1;
        // Items outside the secondary and system order categories pop up to the graph's start destination.
        if ((item.getOrder() & Menu.CATEGORY_SECONDARY) == 0) {
            NavDestination startDestination = navController.getGraph();
            if (startDestination != null) {
                // Descends through nested graphs to a non-graph start destination. For a root
                // graph that starts at nested graph G, where G starts at fragment F, the loop ends
                // on F and F's id becomes the pop-up target.
                while (startDestination instanceof NavGraph) {
                    NavGraph graph = (NavGraph) startDestination;
                    startDestination = graph.findNode(graph.getStartDestination());
                }
                popUpTo = startDestination.getId();
            } else {
                throw new IllegalStateException("You must call setGraph() before calling getGraph()");
            }
        }
        // Single-top avoids stacking a second copy of a destination that is already on top;
        // inclusive false keeps the start destination on the stack.
        NavOptions navOptions = new NavOptions.Builder().setLaunchSingleTop(true).setPopUpTo(popUpTo, false).setEnterAnim(enterAnim).setExitAnim(exitAnim).setPopEnterAnim(popEnterAnim).setPopExitAnim(popExitAnim).build();
        try {
            navController.navigate(item.getItemId(), null, navOptions);
        } catch (IllegalArgumentException e) {
            navigated = false;
        }
        return navigated || super.onOptionsItemSelected(item);
    }

    // With a single destination on the back stack, up relaunches the task at the nearest parent
    // whose start destination is not the current one.
    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavDestination foundDestination = null;
        navController.getCurrentDestination();
        // Counts only non-graph entries, so a count of 1 means a single screen is on the back
        // stack.
        int backStackCount = (int) navController.getBackStack().stream().filter(entry -> !(entry.getDestination() instanceof NavGraph)).count();
        boolean handled;
        if (backStackCount == 1) {
            NavDestination currentDestination = navController.getCurrentDestination();
            int destinationId = currentDestination.getId();
            NavGraph parent = currentDestination.getParent();
            // Walks up the parents, skipping any whose start destination is the child just left.
            // For example, if the current screen starts graph N and the root starts at N, the walk
            // reaches null and handled stays false.
            while (true) {
                if (parent == null) {
                    handled = false;
                    break;
                }
                if (parent.getStartDestination() != destinationId) {
                    Bundle bundle = new Bundle();
                    // The launching intent is stored only when it carries a data URI.
                    if (getIntent() != null && getIntent().getData() != null) {
                        bundle.putParcelable("android-support-nav:controller:deepLinkIntent", getIntent());
                    }
                    Context context = this;
                    Intent intent;
                    // Always true here because context is this activity, so the new intent targets
                    // this same activity class.
                    if (context instanceof Activity) {
                        intent = new Intent(context, context.getClass());
                    } else {
                        intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                        if (intent == null) {
                            intent = new Intent();
                        }
                    }
                    // The started task replaces the current one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // The graph is searched from the root, not from the parent, so a parent nested
                    // anywhere can be found.
                    NavGraph graph = navController.getGraph();
                    if (graph == null) {
                        throw new IllegalStateException("You must call setGraph() before calling getGraph()");
                    }
                    int parentId = parent.getId();
                    // Breadth-first search of the graph for the parent's id; the loop ends as soon
                    // as a match is set.
                    ArrayDeque<NavDestination> deque = new ArrayDeque<>();
                    deque.add(graph);
                    while (!deque.isEmpty() && foundDestination == null) {
                        NavDestination node = deque.poll();
                        if (node.getId() == parentId) {
                            foundDestination = node;
                            continue;
                        }
                        if (node instanceof NavGraph) {
                            NavGraph nodeGraph = (NavGraph) node;
                            Iterator<NavDestination> children = nodeGraph.iterator();
                            while (children.hasNext()) {
                                deque.add(children.next());
                            }
                        }
                    }
                    if (foundDestination == null) {
                        // The id is turned into its resource name so the error message shows a
                        // readable destination.
                        String displayName = context.getResources().getResourceName(parentId);
                        throw new IllegalArgumentException("Navigation destination " + displayName
                                + " cannot be found in the navigation graph " + graph);
                    }
                    // These extras, under the navigation library's deep-link keys, tell the
                    // relaunched activity's nav controller which destinations to rebuild.
                    intent.putExtra("android-support-nav:controller:deepLinkIds", deepLinkIds(foundDestination));
                    intent.putExtra("android-support-nav:controller:deepLinkExtras", bundle);
                    if (intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds") == null) {
                        throw new IllegalStateException("You must call setDestination() before constructing the deep link");
                    }
                    TaskStackBuilder taskStack = TaskStackBuilder.create(context);
                    // addNextIntentWithParentStack places the parent activities declared in the
                    // manifest before a copy of the intent; each entry then receives the full
                    // intent as an extra.
                    taskStack.addNextIntentWithParentStack(new Intent(intent));
                    for (int i = 0; i < taskStack.getIntentCount(); i++) {
                        taskStack.editIntentAt(i).putExtra("android-support-nav:controller:deepLinkIntent", intent);
                    }
                    // The new task clears the old one, and finish ends this instance; returning
                    // true skips the superclass.
                    taskStack.startActivities();
                    finish();
                    handled = true;
                    break;
                }
                destinationId = parent.getId();
                parent = parent.getParent();
            }
        } else {
            // With more than one screen, up is a plain pop; false from popBackStack falls through
            // to the superclass.
            handled = navController.popBackStack();
        }
        return handled || super.onSupportNavigateUp();
    }

    public final void openNavigationDrawer() {
        // Throws "No drawer view found with gravity LEFT" when there is none.
        this.binding.drawer.openDrawer(Gravity.START, true);
    }

    // The ids from the graph's root down to the destination, leaving out each graph whose start
    // destination is the next step (as the controller reads them from a deep link intent).
    private static int[] deepLinkIds(NavDestination destination) {
        ArrayDeque<NavDestination> hierarchy = new ArrayDeque<>();
        NavDestination current = destination;
        // For destination D in nested graph N, where D is not N's start and root R starts at N: D
        // is added, N is skipped as R's start, and R is added, giving [R, D].
        do {
            NavGraph parent = current.getParent();
            if (parent == null || parent.getStartDestination() != current.getId()) {
                // addFirst reverses the upward walk so the ids run from the root down.
                hierarchy.addFirst(current);
            }
            current = parent;
        } while (current != null);
        int[] ids = new int[hierarchy.size()];
        int index = 0;
        for (NavDestination node : hierarchy) {
            ids[index++] = node.getId();
        }
        return ids;
    }
}
