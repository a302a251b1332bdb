/*
 * Exercises the app's API and channel layer under Robolectric. Before each test a ContentServer is
 * started, its base URL is written to the app prefs, and the Hilt-generated AppComponent is taken
 * from the test application; after each test the server is stopped. Tests call apiService, the
 * DAOs and channelsRepo directly, mostly through apiCall, doExecute, saveToc and withLoading, then
 * read back what was cached or stored.
 */
package app.prilatec.api

import app.converter.GsonHolder
import app.data.Result
import app.data.apiCall
import app.data.doExecute
import app.data.saveToc
import app.data.withLoading
import app.locale.Prefs
import app.prilatec.scp.R
import app.prilatec.temp.model.FeedbackData
import app.prilatec.temp.model.user.HomeData
import app.prilatec.temp.model.user.ScpDetail
import app.prilatec.temp.model.user.TocItem
import base.AppComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import mapper.toUiEntry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.ContentServer
import snackbar.SnackbarMessageManager
import java.io.IOException

/**
 * The content and channel API of the app's component against the server stand-in on a free port,
 * through the app's call helpers.
 */
@RunWith(RobolectricTestRunner::class)
class ApiTest {
    private lateinit var server: ContentServer
    private lateinit var app: AppComponent

    @Before
    fun start() {
        // Started with 0 and read back through baseUrl(), so each test uses whatever address this
        // server actually got.
        server = ContentServer.start(0)
        Prefs.INSTANCE.putString("app", "base_url", server.baseUrl())
        app = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppComponent
    }

    @After
    fun stop() = server.stop()

    @Test
    fun homeCardsCachedAndSavedToToc() = runBlocking {
        val api = app.apiService()
        // apiCall runs fetchHomeCards on the IO dispatcher and passes the HomeData to the lambda,
        // which caches it as a UiEntry under key_home_cards.
        apiCall(Dispatchers.IO, { home: HomeData -> app.uiDao().insert(home.toUiEntry("key_home_cards")) }) {
            api.fetchHomeCards()
        }
        // saveToc fetches the cards a second time and flattens every section's scps into the toc
        // table, which is how /tales/lantern becomes findable by link below.
        saveToc(app.tocDao(), api.fetchHomeCards()) { home -> home.home.flatMap { it.scps } }

        val cached = GsonHolder.gson.fromJson(app.uiDao().findByKey("key_home_cards").first()!!.value, HomeData::class.java)
        assertEquals(listOf("New this week", "Tales to read"), cached.home.map { it.title })
        assertEquals("/series-2/item-101", cached.home[0].scps[2].link)
        assertEquals("The Lantern Keeper", app.tocDao().getByLink("/tales/lantern")!!.title)
    }

    @Test
    fun tocListSlicedAndCachedUnderItsName() = runBlocking {
        val loading = MutableStateFlow(true)
        apiCall(Dispatchers.IO, { items: List<TocItem> -> app.uiDao().insert(items.toUiEntry("series-1")) }) {
            // With 1 and 2 the slice skips item-001 and holds the next two items, as the last
            // assertion shows.
            app.apiService().getToc("series-1", 1, 2)
        }
        val entry = app.uiDao().findByKey("series-1").withLoading(loading).first()
        assertFalse(loading.value)
        val items = GsonHolder.gson.fromJson(entry!!.value, Array<TocItem>::class.java)
        assertEquals(listOf("/series-1/item-002", "/series-1/item-003"), items.map { it.link })
    }

    @Test
    fun detailSavedToScpDetailAndItsTocItem() = runBlocking {
        val link = "/series-2/item-101"
        // The detail and its toc item come from two calls and land in two tables, and both are
        // read back by the same link.
        apiCall(Dispatchers.IO, { detail: ScpDetail -> app.scpDetailDao().insert(detail) }) { app.apiService().fetchDetail(link) }
        apiCall(Dispatchers.IO, { item: TocItem -> app.tocDao().insert(item) }) { app.apiService().getItem(link) }

        val stored = app.scpDetailDao().observeByLink(link).first()
        assertTrue(stored.detail!!.contains("previous day's newspapers"))
        assertEquals("vehicle,time", stored.tags)
        assertEquals("Item 101 - The Late Train", app.tocDao().getByLink(link)!!.title)
    }

    @Test
    fun feedbackReachesTheServer() = runBlocking {
        // doExecute returns a Result to the test instead of handing the body to a save callback.
        val result = doExecute(Dispatchers.IO) {
            app.apiService().sendFeedback(listOf(FeedbackData("Liked?", "Yes"), FeedbackData("Missing?", "")))
        }
        assertTrue(result is Result.Success)
        // single() proves exactly one feedback body arrived, and the array keeps the list's order,
        // including the empty answer.
        val received = server.feedback().single().asJsonArray
        assertEquals("Yes", received[0].asJsonObject["answer"].asString)
        assertEquals("Missing?", received[1].asJsonObject["question"].asString)
    }

    @Test
    fun answerOutsideOkPostsNetworkErrorAndSavesNothing() = runBlocking {
        // The absent link makes the server answer 404, and the save lambda must not run, as the
        // null read at the end checks.
        apiCall(Dispatchers.IO, { detail: ScpDetail -> app.scpDetailDao().insert(detail) }) {
            app.apiService().fetchDetail("/absent")
        }
        // messages carries every snackbar message of the app, so the test waits up to 5 s for the
        // one naming /absent.
        val message = withTimeout(5000) {
            SnackbarMessageManager.messages.first { it.formatArgs?.first().toString().contains("no article /absent") }
        }
        assertEquals(R.string.network_error, message.textRes)
        assertTrue(message.formatArgs!![0].toString().contains("code=404"))
        assertNull(app.scpDetailDao().observeByLink("/absent").first())
    }

    @Test
    fun channelsOfTheStoredCountrySavedThroughChannelsRepo() = runBlocking {
        val repo = app.channelsRepo()
        assertEquals("us", repo.countryCode.value)
        // channelsOnCountry stays empty until the fetched list is saved, hence the wait with first
        // { it.isNotEmpty() }.
        repo.updateChannelsFromRemote(repo.countryCode.value)
        val channels = withTimeout(10000) { repo.channelsOnCountry.first { it.isNotEmpty() } }
        assertEquals(listOf("Harbor News", "Prairie Music"), channels.map { it.name }.sorted())
        assertEquals("https://streams.example/us/harbor-news.m3u8", channels.first { it.channelId == "harbor.us" }.sources.single().url)
    }

    @Test
    fun channelFetchFailureReachesTheErrorFlow() = runBlocking {
        val repo = app.channelsRepo()
        // UNDISPATCHED runs the collector up to its first suspension right away, so it is already
        // listening on errorFlow before the server is stopped and the fetch fails.
        val error = async(start = CoroutineStart.UNDISPATCHED) { repo.errorFlow.first() }
        server.stop()
        repo.updateChannelsFromRemote("us")
        assertTrue(withTimeout(10000) { error.await() } is IOException)
    }

    @Test
    fun acceptLanguageReachesTheServer() = runBlocking {
        // The header follows the pref on the next call without rebuilding the component;
        // server.languages() records each request's header in order.
        Prefs.INSTANCE.putString("app", "accept-language", "de")
        app.apiService().getToc("tales", 0, 10)
        assertEquals("de", server.languages().last())
    }
}
