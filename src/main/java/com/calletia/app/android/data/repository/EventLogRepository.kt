/*
 * Declares the event-log calls whose results arrive later: each method takes a LoadDataCallback
 * and returns a Disposable the caller can dispose of to stop the pending work. initialize,
 * getRegions and register take no token, while sendLocation, sendLog and sendFCMToken take one on
 * each call.
 */
package com.calletia.app.android.data.repository

import com.calletia.app.android.data.model.FCMRequest
import com.calletia.app.android.data.model.InitializeResponse
import com.calletia.app.android.data.model.LocationRequest
import com.calletia.app.android.data.model.Regions
import com.calletia.app.android.data.model.RegisterRequest
import com.calletia.app.android.data.model.RegisterResponse
import com.calletia.app.android.data.remote.ApiError
import com.google.gson.JsonObject
import io.reactivex.disposables.Disposable


interface EventLogRepository {

    /**
     * Reports one call's outcome, either onDataLoaded with the typed value or onDataNotAvailable
     * with an ApiError.
     */
    interface LoadDataCallback<T> {
        fun onDataLoaded(response: T)
        fun onDataNotAvailable(message: ApiError)
    }

    fun initialize(fcmToken:String, callback: LoadDataCallback<InitializeResponse>): Disposable
    fun getRegions(callback: LoadDataCallback<List<Regions>>): Disposable
    fun register(registerRequest: RegisterRequest, callback: LoadDataCallback<RegisterResponse>): Disposable
    fun sendLocation(token:String, location: LocationRequest, callback: LoadDataCallback<Unit>): Disposable
    fun sendLog(token:String, log: JsonObject, callback: LoadDataCallback<Unit>): Disposable
    fun sendFCMToken(token:String, fcmRequest: FCMRequest, callback: LoadDataCallback<Unit>): Disposable

}
