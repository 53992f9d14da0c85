/*
 * Receives refreshed messaging tokens from Firebase Cloud Messaging and forwards them. onNewToken
 * logs the token and passes it through a null check, then hands it to EventLogger with the app's
 * event preference.
 */
package com.calletia.app.android.util

import android.util.Log
import com.calletia.app.android.util.extensions.appPref
import com.google.firebase.messaging.FirebaseMessagingService

class FirebaseService : FirebaseMessagingService() {

    companion object {
        private val TAG = FirebaseService::class.java.simpleName
    }

    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: $token")
        sendRegistrationToServer(token)
    }

    private fun sendRegistrationToServer(token: String?) {
        Log.d(TAG, "sendRegistrationTokenToServer($token)")
        // A null token is dropped here and nothing is sent.
        token?.let { sendFCMToken(it) }
    }

    private fun sendFCMToken(token: String) {
        EventLogger.sendFCMToken(
            token,
            appPref()?.eventPreference
        )
    }

}
