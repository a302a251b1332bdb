/*
 * Drives the app's DAOs through the Hilt AppComponent the way the screens use them. The tests
 * check ordering, replacement on repeated keys, deletes by link or box, the UI JSON cache, and the
 * channel store with its favourites. Each test takes the component from the Robolectric
 * application and reads flows with first() to get their current value.
 */
package app.prilatec.data

import android.preference.PreferenceManager
import app.prilatec.temp.model.Category
import app.prilatec.temp.model.ChannelItem
import app.prilatec.temp.model.ChannelItemMeta
import app.prilatec.temp.model.Country
import app.prilatec.temp.model.FavoriteChannelItem
import app.prilatec.temp.model.Language
import app.prilatec.temp.model.Source
import app.prilatec.temp.model.TvGroup
import app.prilatec.temp.model.user.CollectionBox
import app.prilatec.temp.model.user.Favourite
import app.prilatec.temp.model.user.ReadHistory
import app.prilatec.temp.model.user.ReadLater
import app.prilatec.temp.model.user.TocItem
import app.dao.UiEntry
import base.AppComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

/**
 * The three databases that the app's component opens, used through their DAOs the way the
 * screens call them (SQLite under Robolectric).
 */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private lateinit var app: AppComponent

    @Before
    fun component() {
        app = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppComponent
    }

    @Test
    fun readLaterNewestFirstAndDeleteByLinks() = runBlocking {
        // The component hands out one database instance rather than a new one per call.
        assertSame(app.userInfoDatabase(), app.userInfoDatabase())
        val later = app.readLaterDao()
        later.insertAll(listOf(ReadLater("/a", "A", Date(1000)), ReadLater("/b", "B", Date(3000))))
        later.insert(ReadLater("/c", "C", Date(2000)))
        // Rows are ordered by date, newest first: times 3000, 2000 and 1000 give /b, /c, /a
        // whatever the insert order, and insertAll and insert feed the same table.
        assertEquals(listOf("/b", "/c", "/a"), later.observeAll().first().map { it.link })
        assertEquals("C", later.observeByLink("/c").first()!!.title)

        later.deleteByLinks(listOf("/a", "/b"))
        assertEquals(listOf("/c"), later.observeAll().first().map { it.link })
        assertNull(later.getByLink("/a"))
    }

    @Test
    fun historyNewestFirstAndDelete() = runBlocking {
        val history = app.readHistoryDao()
        history.insertHistory(ReadHistory("/a", "A", Date(1000)))
        history.insertHistory(ReadHistory("/b", "B", Date(2000)))
        // A second /a replaces the first rather than adding a row, so the list holds two entries
        // and /a moves to the top with time 3000.
        history.insertHistory(ReadHistory("/a", "A", Date(3000)))
        assertEquals(listOf("/a" to 3000L, "/b" to 2000L), history.getAllHistory().first().map { it.link to it.viewTime.time })

        history.deleteHistoryByLink("/a")
        assertEquals(listOf("/b"), history.getAllHistory().first().map { it.link })
    }

    @Test
    fun favouritesInBoxesAndDeletingABox() = runBlocking {
        val favourites = app.favouritesDao()
        // Both boxes are given id 0, yet they come back as two rows with different ids, listed in
        // insertion order.
        favourites.insertBox(CollectionBox(0, "Keep"))
        favourites.insertBox(CollectionBox(0, "Drop"))
        val boxes = favourites.getAllBoxesOnce()
        assertEquals(listOf("Keep", "Drop"), boxes.map { it.name })
        // The destructuring depends on that order: keep is the first box's id, drop the second's.
        val (keep, drop) = boxes.map { it.id }
        favourites.insertFavourite(Favourite("/a", "A", true, false, drop))
        favourites.insertFavourite(Favourite("/b", "B", true, false, drop))
        favourites.insertFavourite(Favourite("/c", "C", true, false, keep))
        // Count and list are flows, so first() reads their present values: two favourites in drop,
        // only /c in keep.
        assertEquals(2, favourites.countFavouritesInBox(drop).first())
        assertEquals(listOf("/c"), favourites.getFavouritesInBox(keep).first().map { it.link })

        // "Delete folder" removes the box, then its favourites.
        favourites.deleteBox(drop)
        favourites.deleteFavouritesByBox(drop)
        assertEquals(listOf("Keep"), favourites.getAllBoxes().first().map { it.name })
        // /a lived in the deleted box, so it is gone, while /c still points at keep.
        assertNull(favourites.getFavouriteByLinkOnce("/a"))
        assertEquals(keep, favourites.getFavouriteByLinkOnce("/c")!!.boxId)

        // Un-liking an article deletes its favourite.
        favourites.deleteFavourite("/c")
        assertEquals(0, favourites.countFavouritesInBox(keep).first())
    }

    @Test
    fun tocRangeAndByLink() = runBlocking {
        val toc = app.tocDao()
        toc.insertAll((1..5).map { TocItem(it.toLong(), index = it, link = "/scp-$it", title = "SCP-$it", scpType = 1) })
        toc.insertAll(listOf(TocItem(9, index = 3, link = "/tale", title = "Tale", scpType = 2)))
        // Saving an item again under an _id that is already stored replaces it.
        toc.insert(TocItem(4, index = 4, link = "/scp-4", title = "SCP-4 (new)", scpType = 1))

        // The Tale also has index 3 but has scpType 2 and is left out, while id 4 shows the title
        // that replaced it.
        assertEquals(listOf("SCP-3", "SCP-4 (new)"), toc.observeRange(1, 2, 4).first().map { it.title })
        assertEquals(9L, toc.getByLink("/tale")!!.id)
        assertEquals("SCP-5", toc.observeByLink("/scp-5").first()!!.title)
        assertNull(toc.getByLink("/none"))
    }

    @Test
    fun uiJsonCacheByKey() = runBlocking {
        val ui = app.uiDao()
        assertNull(ui.findByKey("key_home_cards").first())
        ui.insert(UiEntry("key_home_cards", "{\"home\":[]}"))
        // A second insert under the same key replaces the value, so only the latest JSON is read
        // back.
        ui.insert(UiEntry("key_home_cards", "{\"home\":[1]}"))
        assertEquals("{\"home\":[1]}", ui.findByKey("key_home_cards").first()!!.value)
    }

    @Test
    fun channelsOfTheStoredCountryWithSourcesAndFavourites() = runBlocking {
        // Set with commit() before channelsRepo is fetched, so the repository sees us as the
        // stored country.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("select_country", "us").commit()
        val repo = app.channelsRepo()
        val store = repo.playlistStore
        fun channel(id: String, country: String) = meta(id, country).let {
            // Each channel gets two sources keyed by its meta id, in this order.
            ChannelItem(it, listOf(Source("http://$id/1", it.id), Source("http://$id/2", it.id)), null)
        }
        // Only channel one belongs to the stored country; its country US matches the stored us
        // despite the case.
        store.saveChannels(listOf(channel("one", "US"), channel("two", "GB")))
        // The favourite is keyed ONE, the upper-cased value given to TvGroup, which the assertions
        // show is what comes out as channelId.
        store.favoriteDao.insert(FavoriteChannelItem("ONE"))

        val us = repo.channelsOnCountry.first()
        assertEquals(listOf("ONE"), us.map { it.channelId })
        assertEquals(listOf("http://one/1", "http://one/2"), us[0].sources.map { it.url })
        assertEquals(listOf(Country("US")), us[0].channelItemMeta.countries)
        assertEquals(true, us[0].isFavorite)

        store.favoriteDao.deleteByChannelId("ONE")
        assertEquals(false, repo.channelsOnCountry.first()[0].isFavorite)
    }

    /**
     * Builds the meta for a channel from the id as given, a TvGroup keyed by its upper-cased form,
     * and one category, one country and one language.
     */
    private fun meta(id: String, country: String) = ChannelItemMeta(
        id, null, "http://$id", TvGroup(id.uppercase(), id, null),
        listOf(Category("news", "News")), listOf(Country(country)), listOf(Language("en", "English"))
    )
}
