/*
 * Declares a second set of Retrofit endpoints, for device registration, initialization, push-token
 * updates, event logs and locations. Unlike APIs, these authenticate with a header named token
 * rather than Authorization, and register and getRegions send no header at all. Endpoints typed
 * Response<Unit> expose only the status code, and any response body is discarded.
 */
package com.calletia.app.android.data.remote

import com.calletia.app.android.data.model.FCMRequest
import com.calletia.app.android.data.model.InitializeResponse
import com.calletia.app.android.data.model.LocationRequest
import com.calletia.app.android.data.model.Regions
import com.calletia.app.android.data.model.RegisterRequest
import com.calletia.app.android.data.model.RegisterResponse
import com.google.gson.JsonObject

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT

interface LogApis {
    @POST("/api/v1/services/register/")
    fun register(
        @Body deviceInfo: RegisterRequest
    ): Observable<Response<RegisterResponse>>

    @GET("/api/v1/services/initial/")
    fun initialize(
        @Header("token") token:String
    ): Observable<Response<InitializeResponse>>

    @PUT("/api/v1/services/update_fcm/")
    fun sendFCMToken(
        @Header("token") token:String,
        @Body fcmToken: FCMRequest
    ): Observable<Response<Unit>>

    /**
     * The log event is an arbitrary Gson JsonObject, so its fields are not checked at compile
     * time.
     */
    @POST("/api/v1/events/set_log/")
    fun sendLog(
        @Header("token") token:String,
        @Body logEvent: JsonObject
    ): Observable<Response<Unit>>

    @POST("/api/v1/set_locations/")
    fun sendLocation(
        @Header("token") token:String,
        @Body location: LocationRequest
    ): Observable<Response<Unit>>

    @GET("/api/v1/services/regions/")
    fun getRegions(): Observable<Response<List<Regions>>>
}
