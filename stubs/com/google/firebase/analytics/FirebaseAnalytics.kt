// Stand-in for Google's Firebase Analytics library (com.google.firebase:firebase-analytics), which no
// registry here serves. It has the one member the app calls and collects nothing.
package com.google.firebase.analytics

import android.content.Context

/**
 * The context argument is ignored here, unlike the library, which uses it.
 */
class FirebaseAnalytics private constructor() {
    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
