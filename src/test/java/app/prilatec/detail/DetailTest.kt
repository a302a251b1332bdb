/*
 * Runs the detail page inside HomeActivity under Robolectric against a ContentServer. Each test
 * opens the page through the deep-link route for one fixed link, then drives its toolbar menu,
 * dialogs, web view and navigation. openDetail builds the activity, navigates, and waits until
 * both the toc item and the page HTML are present. waitFor pumps the main looper while background
 * work finishes, and item and click look up and fire menu entries.
 */
package app.prilatec.detail

import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.widget.EditText
import android.widget.ImageButton
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import app.locale.Prefs
import app.navigation.NavHelper
import app.prilatec.scp.R
import app.prilatec.temp.ui.HomeActivity
import app.prilatec.temp.ui.view.detail.DetailFragment
import app.prilatec.temp.ui.view.detail.ValuesSelectView
import base.AppComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.android.controller.ActivityController
import org.robolectric.fakes.RoboMenuItem
import server.ContentServer
import java.util.concurrent.TimeUnit

/** The detail page as a row tap or a deep link opens it, on the content server stand-in. */
@RunWith(RobolectricTestRunner::class)
class DetailTest {
    private val link = "/series-1/item-001"
    private lateinit var server: ContentServer
    private lateinit var app: AppComponent
    private lateinit var activity: HomeActivity
    private lateinit var host: Fragment

    @Before
    fun start() {
        // The loading bar animates without end: frames come only when the clock is moved.
        ShadowChoreographer.setPaused(true)
        server = ContentServer.start(0)
        Prefs.INSTANCE.putString("app", "base_url", server.baseUrl())
        app = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppComponent
    }

    /**
     * Kept so stop() can take the activity through its lifecycle; it stays null if openDetail was
     * never called.
     */
    private var controller: ActivityController<HomeActivity>? = null

    // The activity goes, so its snackbar observer stops taking the app's messages.
    @After
    fun stop() {
        // Runs pause, stop and destroy in lifecycle order, and the safe calls skip all of it when
        // no activity was built.
        controller?.pause()?.stop()?.destroy()
        ShadowChoreographer.setPaused(false)
        server.stop()
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        // Up to 200 rounds of 20 ms of main-looper time plus a 25 ms real sleep, about 5 s of
        // sleeping in all. The sleep gives IO threads time to finish, and the looper run delivers
        // their posted results.
        repeat(200) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out: $what")
    }

    private fun openDetail(): DetailFragment {
        controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        activity = controller!!.get()
        // Opens the page the way a deep link does, with the article link as the query parameter.
        NavHelper.navigateTo(Navigation.findNavController(activity, R.id.nav_host_fragment), "/scp/local/detail?link=$link")
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // Runs the navigation transaction now, so the new DetailFragment is the last child
        // fragment.
        host.childFragmentManager.executePendingTransactions()
        val fragment = host.childFragmentManager.fragments.last() as DetailFragment
        // The page counts as shown only once both the toc item and a loadDataWithBaseURL call are
        // present, since they come from separate loads.
        waitFor("article shown") { fragment.tocItem != null && shadowOf(fragment.webView).lastLoadDataWithBaseURL != null }
        return fragment
    }

    private fun item(fragment: DetailFragment, id: Int): MenuItem {
        // The menu may not hold the item yet, so the lookup waits for it.
        waitFor("menu") { fragment.toolbar!!.menu.findItem(id) != null }
        return fragment.toolbar!!.menu.findItem(id)
    }

    private fun click(fragment: DetailFragment, id: Int) {
        // performIdentifierAction runs the same selection path as a tap, and the short looper run
        // then lets the handler's posted work start.
        fragment.toolbar!!.menu.performIdentifierAction(item(fragment, id).itemId, 0)
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
    }

    /**
     * Each getDrawable call returns a new object, so icons are compared by their shared constant
     * state.
     */
    private fun shows(item: MenuItem, drawable: Int) =
        item.icon?.constantState == ContextCompat.getDrawable(activity, drawable)!!.constantState

    @Test
    fun articleShowsSplitTitleAndIsCached() {
        val fragment = openDetail()
        val page = shadowOf(fragment.webView).lastLoadDataWithBaseURL
        // The HTML is loaded with the assets directory as its base URL, which lets the page refer
        // to css_style_base.css by name.
        assertEquals("file:///android_asset/", page.baseUrl)
        assertTrue(page.data.contains("<h2>Item 001</h2>"))
        assertTrue(page.data.contains("css_style_base.css"))
        // The toolbar title gets the number part of the split title, and the subtitle gets the
        // name part.
        assertEquals("Item 001", fragment.toolbar!!.title)
        assertEquals("The Paper Bird", fragment.toolbar!!.subtitle)
        runBlocking {
            assertTrue(app.scpDetailDao().observeByLink(link).first().detail!!.contains("<h2>Item 001</h2>"))
            assertNotNull(app.tocDao().observeByLink(link).first())
        }
    }

    @Test
    fun aLinkInTheArticleOpensItsOwnDetailPage() {
        val fragment = openDetail()
        // A hand-made main-frame request with a user gesture, like the one a tapped link in the
        // article would produce.
        val tap = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("http://scp-wiki.wikidot.com/series-1/item-002")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // true means the client took the URL over instead of letting the web view load it, and a
        // new detail page for item-002 is pushed.
        assertTrue(shadowOf(fragment.webView).webViewClient.shouldOverrideUrlLoading(fragment.webView, tap))
        host.childFragmentManager.executePendingTransactions()
        waitFor("second page") {
            (host.childFragmentManager.fragments.last() as? DetailFragment)?.takeIf { it !== fragment }?.toolbar?.title == "Item 002"
        }
        // The first page's view goes once its exit animation is drawn to the end; back on that
        // page, the view it keeps still has a live web view.
        val decor = activity.window.decorView
        // A bitmap the size of the window. Drawing into it 20 times, 50 ms apart, runs the exit
        // animation for about one second, so the first page's view is really removed.
        val canvas = Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888))
        repeat(20) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); decor.draw(canvas) }
        activity.navController.popBackStack()
        // Popping returns to the very same fragment object, whose web view must not have been
        // destroyed.
        waitFor("first page again") { host.childFragmentManager.fragments.last() === fragment }
        assertFalse(shadowOf(fragment.webView).wasDestroyCalled())
    }

    @Test
    fun readLaterStoresThenRemovesAndTheIconFollows() {
        val fragment = openDetail()
        val later = item(fragment, R.id.read_later)
        // The first click stores the link for later and the icon turns into the filled bookmark;
        // the second click removes it and brings back the outline icon.
        click(fragment, R.id.read_later)
        waitFor("stored") { runBlocking { app.readLaterDao().getByLink(link) } != null && shows(later, R.drawable.baseline_bookmark_24) }
        click(fragment, R.id.read_later)
        waitFor("removed") { runBlocking { app.readLaterDao().getByLink(link) } == null && shows(later, R.drawable.baseline_bookmark_border_24) }
    }

    @Test
    fun favouriteGoesIntoANewBoxThenUnlikes() {
        val fragment = openDetail()
        click(fragment, R.id.favorite)
        waitFor("box list") { ShadowAlertDialog.getLatestAlertDialog() != null }
        val boxes = ShadowAlertDialog.getLatestAlertDialog()
        // With no box yet, the default box is made first.
        assertEquals(listOf("My favourites", "New box…"), shadowOf(boxes).items.map { it.toString() })
        // Index 1 is one past the single default box, so it asks for a name instead of storing.
        shadowOf(boxes).clickOnItem(1)
        waitFor("name dialog") { ShadowAlertDialog.getLatestAlertDialog() != boxes }
        val naming = ShadowAlertDialog.getLatestAlertDialog()
        ((shadowOf(naming).view as ViewGroup).getChildAt(1) as EditText).setText("Sculptures")
        // The EditText is the second child of the naming dialog's custom view. Confirming adds the
        // box and opens a fresh box list, which is why a third dialog is awaited.
        naming.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("box list again") { ShadowAlertDialog.getLatestAlertDialog() != naming }
        val again = ShadowAlertDialog.getLatestAlertDialog()
        // The new box is listed after the default one, so index 1 now stores the favourite in
        // Sculptures.
        assertEquals("Sculptures", shadowOf(again).items[1].toString())
        shadowOf(again).clickOnItem(1)
        val star = item(fragment, R.id.favorite)
        waitFor("stored") { runBlocking { app.favouritesDao().getFavouriteByLinkOnce(link) } != null && star.title == "Remove from favourites" }
        val box = runBlocking { app.favouritesDao().getAllBoxesOnce() }.single { it.name == "Sculptures" }
        assertEquals(box.id, runBlocking { app.favouritesDao().getFavouriteByLinkOnce(link) }!!.boxId)
        // A click on an article that is already a favourite deletes it without any dialog, and the
        // menu title switches back.
        click(fragment, R.id.favorite)
        waitFor("unliked") { runBlocking { app.favouritesDao().getFavouriteByLinkOnce(link) } == null && star.title == "Add to favourites" }
    }

    @Test
    fun copyLinkPutsTheLanguagesLinkOnTheClipboard() {
        val fragment = openDetail()
        click(fragment, R.id.copy_link)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text is the wiki host followed by the article link.
        assertEquals("http://scp-wiki.wikidot.com$link", clipboard.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun fontSizeAndThemeAreStoredAndApplied() {
        val fragment = openDetail()
        click(fragment, R.id.change_theme)
        val selector = ShadowDialog.getLatestDialog().findViewById<ValuesSelectView>(R.id.font_size_selector)!!
        // The third size option stores 20 in the theme prefs and passes it to the page's script as
        // a string.
        selector.getChildAt(2).performClick()
        assertEquals(20, activity.getSharedPreferences("theme", 0).getInt("detail_text_size", 0))
        assertEquals("setFontSize(\"20\")", shadowOf(fragment.webView).lastEvaluatedJavascript)
        val themes = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(R.id.select_theme_group)!!
        themes.getChildAt(3).performClick()
        assertEquals("night", activity.getSharedPreferences("theme", 0).getString("currentTheme", null))
        assertEquals("setTheme(\"night\")", shadowOf(fragment.webView).lastEvaluatedJavascript)
    }

    @Test
    fun closingThePageAddsTwoPoints() {
        val fragment = openDetail()
        // The first ImageButton among the toolbar's children is its navigation button, and tapping
        // it closes the page.
        val toolbar = fragment.toolbar!!
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }.performClick()
        // The slide animation runs before the view goes.
        waitFor("page closed") { activity.getSharedPreferences("level", 0).getInt("point", 0) == 2 }
    }

    @Test
    fun upIsLeftToTheActivityAndReturnsToThePageBefore() {
        val fragment = openDetail()
        // false means the fragment leaves Up to the activity, whose onSupportNavigateUp then goes
        // back to the home destination.
        assertFalse(fragment.onOptionsItemSelected(RoboMenuItem(android.R.id.home)))
        assertTrue(activity.onSupportNavigateUp())
        waitFor("page before") { activity.navController.currentDestination!!.id == R.id.home_dest }
    }
}
