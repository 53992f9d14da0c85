package com.calletia.app.android.util

import android.util.Log

/**
 * Log wrapper with one tag for the whole app.
 */
object Logger {
    /**
     * One tag for every message, so a logcat filter on "Calletia" shows all of the app's output.
     */
    private const val TAG = "Calletia"

    /**
     * Writes message at priority (a Log constant such as Log.WARN).
     */
    fun printLog(message: String, priority: Int = Log.DEBUG) {
        Log.println(priority, TAG, message)
    }
}
