/*
 * Holds only a log tag and declares no messaging behavior.
 */
package com.calletia.app.android.presentation

class MyFirebaseMessagingService {

    private val TAG = MyFirebaseMessagingService::class.java.simpleName

}
