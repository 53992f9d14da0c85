package com.calletia.app.android.data.local.pref

import android.content.Context

/**
 * The signed-in user's data, in the file "user_pref" (util/LoginContentProvider reads TKN and
 * RFS_TKN from it). Keys: TKN (access token, "" = signed out), RFS_TKN (refresh token), region_id
 * (Int, -1 = none), region_logo, pin_code, print_upc_in_print (Boolean), printer_status (Int, an
 * AppConstant.PRINTER_STATUS value).
 */
class UserPreference(context: Context) : BasePreference(context, FILE_NAME) {
    companion object {
        /**
         * Renaming this file signs the user out, and util/LoginContentProvider loses the tokens
         * too.
         */
        const val FILE_NAME = "user_pref"
    }
}
