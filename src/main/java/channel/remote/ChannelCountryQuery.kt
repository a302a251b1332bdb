/*
 * Queries the remote channel API for one country and turns each returned meta into a ChannelItem
 * with a single Source built from its url and id. The results are wrapped in a Playlist. The query
 * returns Result.Error when the playlist is empty or any exception is thrown, and thrown
 * exceptions are first passed to Reporter.
 */
package channel.remote

import app.data.Result
import app.prilatec.temp.model.ChannelItem
import app.prilatec.temp.model.ChannelItemMeta
import app.prilatec.temp.model.Playlist
import app.prilatec.temp.model.Source
import report.Reporter

/**
 * 按国家代码查询频道列表
 */
class ChannelCountryQuery(private val api: ChannelRemoteDataSource, private val countryCode: String) {
    suspend fun query(): Result<Playlist> {
        return try {
            // The code is uppercased first, so "us" and "US" send the same request.
            val channels = api.channelApi.getChannelsByCountry(countryCode.uppercase())
                .map { meta: ChannelItemMeta ->
                    ChannelItem(
                        meta,
                        listOf(Source(meta.url, meta.id)),
                        null
                    )
                }
            val playlist= Playlist(channels)
            // isNullOrEmpty also treats a null mediaList as empty.
            if(playlist.mediaList.isNullOrEmpty()){
                Result.Error(java.lang.RuntimeException("列表是空的 $countryCode "))
            }else{
                Result.Success(playlist)
            }
        } catch (e: Exception) {
            // Reported before being wrapped, so callers only see the Result.Error.
            Reporter.report(e)
            Result.Error(e)
        }
    }
}
