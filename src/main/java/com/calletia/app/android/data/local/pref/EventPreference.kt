package com.calletia.app.android.data.local.pref

import android.content.Context

/**
 * State of the event-log service, in the file "event_pref". Keys: event_log_is_register
 * (Boolean), event_log_token (the service's "token" header), fcm_token (last FCM token sent).
 */
class EventPreference(context: Context) : BasePreference(context, FILE_NAME) {
    companion object {
        /**
         * Renaming this file starts from an empty store, and values saved under the old name are
         * no longer read.
         */
        const val FILE_NAME = "event_pref"
    }
}
