/*
 * Builds the Retrofit proxy for the channel endpoint once per data source; callers reach the
 * endpoint through channelApi.
 */
package channel.remote

import app.prilatec.temp.model.ChannelItemMeta
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The channel API, on the same base URL as the content API. Its answer is the plain list.
 */
interface ChannelApi {
    @GET("api/channels")
    suspend fun getChannelsByCountry(@Query("country") code: String): List<ChannelItemMeta>
}

class ChannelRemoteDataSource(retrofit: Retrofit) {
    /**
     * retrofit.create returns a proxy that turns each interface call into an HTTP request.
     */
    val channelApi: ChannelApi = retrofit.create(ChannelApi::class.java)
}
