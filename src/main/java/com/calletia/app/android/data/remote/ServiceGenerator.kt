package com.calletia.app.android.data.remote

import com.calletia.app.android.data.local.pref.UserPreference
import com.calletia.app.android.util.AppConstant
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit services. Each call builds a new service on the base URL current at that
 * moment; services already built keep theirs.
 */
object ServiceGenerator {

    /**
     * Main API service on AppConstant.API_BASE_URL. TokenAuthenticator(pref) is an application
     * interceptor, so it sees every response and can refresh the token and replay the request.
     */
    fun <T> createService(service: Class<T>, pref: UserPreference?): T {
        // Each call builds a new client with its own connection pool and its own
        // TokenAuthenticator bound to pref.
        val client = OkHttpClient.Builder()
            .addInterceptor(TokenAuthenticator(pref))
            .build()
        // API_BASE_URL is read here, so a later changeApiBaseUrl does not reach a service that has
        // already been built.
        return build(AppConstant.API_BASE_URL, client).create(service)
    }

    /**
     * Event-log service on AppConstant.LOG_BASE_URL, without the token interceptor: its calls
     * carry their own "token" header.
     */
    fun <T> createLogService(service: Class<T>): T {
        return build(AppConstant.LOG_BASE_URL, OkHttpClient()).create(service)
    }

    /**
     * Makes later createService calls use url (it must end with "/").
     */
    fun changeApiBaseUrl(url: String) {
        // This affects only services created after this call.
        AppConstant.API_BASE_URL = url
    }

    private fun build(baseUrl: String, client: OkHttpClient): Retrofit {
        // Retrofit rejects a base URL whose path does not end in "/", which is why every base URL
        // must end with it.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
}
