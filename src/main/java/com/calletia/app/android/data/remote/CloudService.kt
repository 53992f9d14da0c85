/*
 * Receives Firebase Cloud Messaging callbacks and only logs them: each incoming message and each
 * new registration token is written to the debug log after the base class has handled it.
 */
package com.calletia.app.android.data.remote

import android.util.Log

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class CloudService: FirebaseMessagingService() {

    val TAG = CloudService::class.java.simpleName

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.d(TAG, "MESSAGE [$remoteMessage]")
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d(TAG, "TOKEN [$token]")

    }

}
