package com.calletia.app.android.data.local.pref

import android.content.Context

/**
 * The chosen service region, in the file "regions_pref". Keys: BASE_URL (main API base URL of the
 * region, ends with "/"), REGION_ID (Int).
 */
class RegionsPreference(context: Context) : BasePreference(context, FILE_NAME) {
    companion object {
        /**
         * Renaming this file drops the chosen region, and reads fall back to DEFAULT_BASEURL and
         * DEFAULT_REGION_ID.
         */
        const val FILE_NAME = "regions_pref"

        /**
         * Main API base URL used until a region is chosen (a setting: runs store their own
         * BASE_URL). Must end with "/".
         */
        const val DEFAULT_BASEURL = "http://127.0.0.1:8000/"

        /**
         * Region id read when none has been chosen yet; no region has this id.
         */
        const val DEFAULT_REGION_ID = -1
    }
}
