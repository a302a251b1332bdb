/*
 * Thin entry point that builds a fresh query object for each call and returns its result.
 */
package channel.remote

import app.data.Result
import app.prilatec.temp.model.Playlist
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Fetches the channels of a country on [dispatcher]; the query itself is [ChannelCountryQuery].
 */
class ChannelService(private val api: ChannelRemoteDataSource, val dispatcher: CoroutineDispatcher) {

    /**
     * A new query object is built on every call.
     */
    suspend fun getChannels(country: String): Result<Playlist> = ChannelCountryQuery(api, country).query()
}
