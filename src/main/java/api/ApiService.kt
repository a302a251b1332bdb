/*
 * Declares the suspending Retrofit calls the app makes against relative api/ paths: a filtered,
 * paged table of contents, the home cards, a feedback upload, detail and item lookups by link, and
 * tables by name.
 */
package api

import app.prilatec.temp.model.FeedbackData
import app.prilatec.temp.model.TableItem
import app.prilatec.temp.model.user.ApiResponse
import app.prilatec.temp.model.user.HomeData
import app.prilatec.temp.model.user.ScpDetail
import app.prilatec.temp.model.user.TocItem
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The content API. Every answer is an [ApiResponse] envelope {code, msg, result}.
 */
interface ApiService {

    @GET("api/toc")
    suspend fun getToc(@Query("filter") filter: String,
                       @Query("offset") offset: Int,
                       @Query("limit") limit: Int): ApiResponse<List<TocItem>>

    @GET("api/home")
    suspend fun fetchHomeCards(): ApiResponse<HomeData>

    @POST("api/feedback")
    suspend fun sendFeedback(@Body feedback: List<FeedbackData>): ApiResponse<String>

    @GET("api/detail")
    suspend fun fetchDetail(@Query("link") link: String): ApiResponse<ScpDetail>

    @GET("api/tables")
    suspend fun getTables(@Query("name") name: String): ApiResponse<List<TableItem>>

    @GET("api/item")
    suspend fun getItem(@Query("link") link: String): ApiResponse<TocItem>
}
