/*
 * Sends device registration, session initialization, event logs, FCM tokens and locations to an
 * event-log backend, and fetches the region list, all through one shared EventRepositoryImpl. Most
 * calls take a token and wrap the caller's callback in an EventLogRepository callback that either
 * forwards the result or only logs it. register first stores the advertising ID in
 * AppConstant.GOOGLE_AD_ID and only then builds the device payload, which reads that field back.
 * sendFCMToken depends on an event_log_token already held in EventPreference.
 */
package com.calletia.app.android.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import com.calletia.app.android.data.impl.user.EventRepositoryImpl
import com.calletia.app.android.data.local.pref.EventPreference
import com.calletia.app.android.data.model.FCMRequest
import com.calletia.app.android.data.model.Initial
import com.calletia.app.android.data.model.InitializeResponse
import com.calletia.app.android.data.model.LocationRequest
import com.calletia.app.android.data.model.Regions
import com.calletia.app.android.data.model.RegisterRequest
import com.calletia.app.android.data.model.RegisterResponse
import com.calletia.app.android.data.remote.ApiError
import com.calletia.app.android.data.repository.EventLogRepository
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.presentation.base.InitialObject
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.gson.JsonObject

object EventLogger {
    private val TAG: String = EventLogger::class.java.simpleName
    /**
     * One repository instance serves every call made through this object.
     */
    private var repository: EventRepositoryImpl = EventRepositoryImpl()

    fun register(
        context: Context,
        callback: UserRepository.LoadDataCallback<RegisterResponse>
    ) {
        // getAdvertisingIdInfo is a blocking call that cannot run on the main thread, so the
        // lookup and the request that follows run on a new thread.
        Thread {
            try {
                AppConstant.GOOGLE_AD_ID =
                    AdvertisingIdClient.getAdvertisingIdInfo(context).id
            } catch (e: Exception) {
                // On failure GOOGLE_AD_ID keeps whatever value it held before.
                e.printStackTrace()
            } finally {
                // In finally, so registration is sent whether or not the ID lookup succeeded, and
                // always after GOOGLE_AD_ID has been written.
                sendRegisterRequest(context,callback)
            }
        }.start()
    }

    fun initialize(token: String, callback: UserRepository.LoadDataCallback<InitializeResponse>) {
        Log.d(TAG, "Initial fired")
        // Only adapts the repository's callback type to the caller's UserRepository callback; both
        // outcomes are passed through unchanged.
        repository.initialize(token, object : EventLogRepository.LoadDataCallback<InitializeResponse>{
                override fun onDataLoaded(response: InitializeResponse) {
                    callback.onDataLoaded(response)
                }

                override fun onDataNotAvailable(message: ApiError) {
                    callback.onDataNotAvailable(message)
                }
            })
    }

    fun sendLog(token: String,
                type: EventType,
                region: Int? = null,
                extraData: JsonObject = JsonObject()
    ) {

        // The email comes from the current Initial value; it is null when no Initial or profile is
        // present, and prepareLogData then writes a JSON null for "user".
        repository.sendLog(
            token,
            prepareLogData(
                type,
                (InitialObject.subscribe().value as Initial?)?.profile?.email,
                region,
                extraData
            ),
            object : EventLogRepository.LoadDataCallback<Unit> {
                // Fire-and-forget: the caller gets no result, and both outcomes are only logged.
                override fun onDataLoaded(response: Unit) {
                    Log.d(TAG, "LOG SENT SUCCESSFULLY [${type.name}] with extra [${extraData}]")
                }

                override fun onDataNotAvailable(message: ApiError) {
                    // ApiError subtypes other than these two produce no log line.
                    if(message is ApiError.ErrorResourceMessage){
                        Log.e(TAG, "MESSAGE ERROR ON SEND LOG [${message.messageId}]")
                    }else if(message is ApiError.ErrorStringMessage){
                        Log.e(TAG, "MESSAGE ERROR ON SEND LOG [${message.message}]")
                    }
                }
            })
    }

    fun getRegions(callback: EventLogRepository.LoadDataCallback<List<Regions>>) {
        repository.getRegions(object : EventLogRepository.LoadDataCallback<List<Regions>> {
            override fun onDataLoaded(response: List<Regions>) {
                callback.onDataLoaded(response)
            }

            override fun onDataNotAvailable(message: ApiError) {
                callback.onDataNotAvailable(message)
            }
        }
        )
    }

    fun sendFCMToken(token: String,pref:EventPreference?) {
        // The token parameter is the FCM token; the request itself is authorized with the stored
        // event_log_token.
        val eventToken = pref?.getValue(
            "event_log_token",
            ""
        )
        // With a null preference or no event token, nothing is sent and fcm_token is left as it
        // was.
        if (eventToken.isNullOrEmpty())
            return
        repository.sendFCMToken(eventToken, FCMRequest(token), object :
            EventLogRepository.LoadDataCallback<Unit> {
            override fun onDataLoaded(response: Unit) {
                pref?.putValue("fcm_token", token)
            }

            override fun onDataNotAvailable(message: ApiError) {
                pref?.putValue("fcm_token", "")
            }
        })
    }

    fun sendLocation(token: String, location: LocationRequest) {
        repository.sendLocation(token, location, object :
            EventLogRepository.LoadDataCallback<Unit> {
            override fun onDataLoaded(response: Unit) {
                Log.d(TAG, "Location is sent [$location]")
            }

            override fun onDataNotAvailable(message: ApiError) {
                Log.e(TAG, "Error on sending location [$location]")
            }
        })
    }

    /**
     * Builds an extraData object for sendLog that holds only the username, e.g. "ana" gives
     * {"username":"ana"}.
     */
    fun setLoginErrorExtraData(username: String, pass: String): JsonObject {
        val json = JsonObject()
        json.addProperty("username", username)

        return json
    }


    /**
     * For LOGIN, region 3 and empty extra data, the result is
     * {"event_type":2,"event_type_text":"user logged
     * in","user":<email>,"region":3,"extra_data":{}}.
     */
    private fun prepareLogData(
        eventType: EventType,
        email: String? = "",
        region: Int? = null,
        extraData: JsonObject

    ): JsonObject {

        val logData = JsonObject()
        logData.addProperty("event_type", eventType.getEventValue())
        logData.addProperty("event_type_text", eventType.getDescription())
        logData.addProperty("user", email)
        // The region key is left out entirely when region is null, rather than written as null.
        region?.let {
            logData.addProperty("region", it)
        }
        logData.add("extra_data", extraData)

        return logData
    }

    internal fun sendRegisterRequest(context: Context,callback: UserRepository.LoadDataCallback<RegisterResponse>) {

        // Expected to run after register has set GOOGLE_AD_ID, since prepareDeviceData reads it
        // through getDeviceIMEI.
        repository.register(prepareDeviceData(context),
            object : EventLogRepository.LoadDataCallback<RegisterResponse>{
                override fun onDataLoaded(response: RegisterResponse) {
                    callback.onDataLoaded(response)
                }

                override fun onDataNotAvailable(message: ApiError) {
                    callback.onDataNotAvailable(message)
                }
            }
           )
    }

    /**
     * device_type is fixed at 1 and fcm_token is always sent empty (sendFCMToken sends it later).
     */
    private fun prepareDeviceData(context: Context) = RegisterRequest(
        deviceId = getDeviceID(context),
        deviceType = 1,
        model = Build.MANUFACTURER + " " + Build.MODEL,
        sdk = Build.VERSION.SDK_INT,
        osVersion = Build.VERSION.RELEASE,
        fcmToken = "",
        packageName = context.packageName,
        imei = getDeviceIMEI(context)
    )

    private fun getDeviceIMEI( context: Context):String {
        val telephonyManager:TelephonyManager  = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // The return inside runCatching leaves the function with the advertising ID, so the string
        // "null" is returned only if reading the field throws.
        kotlin.runCatching{
            return AppConstant.GOOGLE_AD_ID
        }.onFailure {
            Log.e(TAG,"getDeviceIMEI: "+it.message)
        }
       return "null"
    }

    @SuppressLint("HardwareIds", "MissingPermission")
    private fun getDeviceID(context: Context): String{
        // Returns ANDROID_ID; a fixed fallback string is returned only when the lookup throws.
        kotlin.runCatching {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }.onFailure {
            Log.e(TAG,"getDeviceID: "+it.message)
        }.onSuccess {
            return it
        }
        return "12345"
    }

}
