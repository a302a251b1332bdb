package app.prilatec.detail

import android.view.View
import android.webkit.WebView
import androidx.navigation.Navigation
import app.locale.Prefs
import app.navigation2.NavHelper
import app.prilatec.scp.R
import app.prilatec.temp.ui.HomeActivity
import app.prilatec.temp.ui.view.detail.DetailFragment
import base.AppComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import server.ContentServer

/** The detail page as a row tap or a deep link opens it, on the content server stand-in. */
@RunWith(RobolectricTestRunner::class)
class DetailTest {
    private val link = "/series-1/item-001"
    private lateinit var server: ContentServer
    private lateinit var app: AppComponent
    private lateinit var activity: HomeActivity

    @Before
    fun start() {
        server = ContentServer.start(0)
        Prefs.instance.putString("app", "base_url", server.baseUrl())
        app = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppComponent
    }

    @After
    fun stop() = server.stop()

    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out: $what")
    }

    private fun openDetail(): DetailFragment {
        activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        NavHelper.navigateTo(Navigation.findNavController(activity, R.id.nav_host_fragment), "/scp/local/detail?link=$link")
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val fragment = host.childFragmentManager.primaryNavigationFragment as DetailFragment
        waitFor("article shown") { fragment.tocItem != null && shadowOf(fragment.webView).lastLoadDataWithBaseURL != null }
        return fragment
    }

    @Test
    fun articleShowsSplitTitleAndIsCached() {
        val fragment = openDetail()
        val page = shadowOf(fragment.webView).lastLoadDataWithBaseURL
        assertEquals("file:///android_asset/", page.baseUrl)
        assertTrue(page.data.contains("<h2>Item 001</h2>"))
        assertTrue(page.data.contains("css_style_base.css"))
        assertEquals("Item 001", fragment.toolbar!!.title)
        assertEquals("The Paper Bird", fragment.toolbar!!.subtitle)
        runBlocking {
            assertTrue(app.scpDetailDao().observeByLink(link).first().detail!!.contains("Paper"))
            assertNotNull(app.tocDao().observeByLink(link).first())
        }
    }
}
