/*
 * Creates a new OkHttpClient and Retrofit instance on every retrofit() call. An interceptor stamps
 * the language header on each request. apiService turns a Retrofit instance into an ApiService
 * proxy that decodes JSON with the shared Gson instance.
 */
package api

import app.converter.GsonHolder
import app.locale.Prefs
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit on the stored base URL (prefs "app", "base_url"). Each request carries the stored
 * accept-language, read when it is sent, so a new language applies at once.
 */
object ApiClient {

    fun retrofit(): Retrofit {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder()
                    .header("accept-language", Prefs.INSTANCE.acceptLanguage)
                    .build())
            }
            .build()
        // Retrofit resolves the relative paths against a base URL ending in '/'.
        val baseUrl = Prefs.INSTANCE.baseUrl
        return Retrofit.Builder()
            .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonHolder.gson))
            .build()
    }

    /**
     * Each call creates a new proxy over whatever Retrofit instance is passed in.
     */
    fun apiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)
}
