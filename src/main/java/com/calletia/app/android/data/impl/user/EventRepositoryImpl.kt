/*
 * Wraps each call of the log service in an RxJava chain that runs the request on the IO scheduler,
 * moves results to the Android main thread and passes them to a LoadDataCallback. Every method
 * follows the same steps: the LogApis call, then subscribeOn(Schedulers.io()), then
 * observeOn(mainThread), then subscribeWith a DisposeObservable built from two lambdas. The first
 * lambda forwards its value to onDataLoaded and the second forwards to onDataNotAvailable. The
 * returned Disposable is that subscriber, which callers can dispose to cancel the subscription.
 * The only shared state is the single logApi instance.
 */
package com.calletia.app.android.data.impl.user

import com.calletia.app.android.data.model.FCMRequest
import com.calletia.app.android.data.model.InitializeResponse
import com.calletia.app.android.data.model.LocationRequest
import com.calletia.app.android.data.model.Regions
import com.calletia.app.android.data.model.RegisterRequest
import com.calletia.app.android.data.model.RegisterResponse
import com.calletia.app.android.data.remote.DisposeObservable
import com.calletia.app.android.data.remote.LogApis
import com.calletia.app.android.data.remote.ServiceGenerator
import com.calletia.app.android.data.repository.EventLogRepository
import com.google.gson.JsonObject

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class EventRepositoryImpl : EventLogRepository {

    /**
     * Built eagerly when the repository is constructed, and reused by every method.
     */
    private val logApi: LogApis = ServiceGenerator.createLogService(LogApis::class.java)


    override fun register(
        registerRequest: RegisterRequest,
        callback: EventLogRepository.LoadDataCallback<RegisterResponse>
    ): Disposable {
        // subscribeOn sets where the request runs wherever it sits in the chain, while observeOn
        // switches only what comes after it, so both callbacks run on the main thread and may
        // touch views.
        return logApi.register(registerRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable<RegisterResponse>({
                callback.onDataLoaded(it)
            }, {
                callback.onDataNotAvailable(it)
            })
            )
    }

    override fun initialize(
        fcmToken: String,
        callback: EventLogRepository.LoadDataCallback<InitializeResponse>
    ): Disposable {
        return logApi.initialize(fcmToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable<InitializeResponse>({
                callback.onDataLoaded(it)
            }, {
                callback.onDataNotAvailable(it)
            })
            )
    }

    /**
     * The token is passed to the service unchanged, with no prefix added here.
     */
    override fun sendFCMToken(
        token: String,
        fcmRequest: FCMRequest,
        callback: EventLogRepository.LoadDataCallback<Unit>
    ): Disposable {
        // With a Unit payload, onDataLoaded only signals success and carries no data.
        return logApi.sendFCMToken(token, fcmRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable<Unit>({
                callback.onDataLoaded(it)
            }, {
                callback.onDataNotAvailable(it)
            }))
    }

    /**
     * The JsonObject is sent as given, with no checks on its fields at this level.
     */
    override fun sendLog(
        token: String,
        sendLog: JsonObject,
        callback: EventLogRepository.LoadDataCallback<Unit>
    ): Disposable {
        return logApi.sendLog(token, sendLog)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable<Unit>({
                callback.onDataLoaded(it)
            }, {
                callback.onDataNotAvailable(it)
            }))
    }

    override fun sendLocation(
        token: String,
        location: LocationRequest,
        callback: EventLogRepository.LoadDataCallback<Unit>
    ): Disposable {
        return logApi.sendLocation(token, location)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable<Unit>({
                callback.onDataLoaded(it)
            }, {
                callback.onDataNotAvailable(it)
            }))
    }

    /**
     * This is the only call here that takes no token.
     */
    override fun getRegions(callback: EventLogRepository.LoadDataCallback<List<Regions>>): Disposable {
        return logApi.getRegions()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable<List<Regions>>({
                callback.onDataLoaded(it)
            }, {
                callback.onDataNotAvailable(it)
            }))
    }
}
