/*
 * Holds the selected country as state, seeded from the stored "select_country" preference.
 * Observers get that country's channels from the local DAO, and the query switches whenever the
 * code changes. A remote refresh fetches on the service's dispatcher and saves on the store's
 * dispatcher, and any reported error goes to errorFlow.
 */
package app.data

import android.app.Application
import app.dao.ChannelRepository
import app.prilatec.temp.model.ChannelItem
import app.prilatec.temp.model.Country
import channel.remote.ChannelService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.withContext
import preferences.DefaultPreferences
import java.util.Locale

class ChannelsRepo(
    private val service: ChannelService,
    val playlistStore: ChannelRepository,
    dispatcher: CoroutineDispatcher,
    application: Application
) {

    /**
     * Assigning a new value here re-runs the channel query below.
     */
    val countryCode = MutableStateFlow(DefaultPreferences.get(application).getString("select_country", "") ?: "")

    /**
     * This has no replay or buffer, so an error emitted while nothing collects errorFlow is
     * dropped.
     */
    private val errors = MutableSharedFlow<Exception>()
    val errorFlow: Flow<Exception> = errors

    // observe
    val channelsOnCountry: Flow<List<ChannelItem>> = countryCode.flatMapLatest {
        // flatMapLatest cancels the previous query on each new code; the code is upper-cased with
        // Locale.ROOT, so "de" queries Country("DE").
        playlistStore.channelDao.getChannels(listOf(Country(it.uppercase(Locale.ROOT))))
    }

    /** ChannelsViewModel's name for [channelsOnCountry]. */
    val channels: Flow<List<ChannelItem>>
        get() = channelsOnCountry

    suspend fun updateChannelsFromRemote(country: String) {
        // Only the Success branch writes to the store.
        when (val it = withContext(service.dispatcher) { service.getChannels(country) }) {
            is Result.Success -> {
                it.data.mediaList.also {
                    withContext(playlistStore.dispatcher) { playlistStore.saveChannels(it) }
                }
            }
            is Result.Error -> errors.emit(it.exception)
        }
    }
}
