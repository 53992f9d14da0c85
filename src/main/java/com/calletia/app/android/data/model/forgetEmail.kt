/*
 * Gson model holding a single detail string, empty by default.
 */
package com.calletia.app.android.data.model

import com.google.gson.annotations.SerializedName

data class forgetEmail(

    @SerializedName("detail")
    var detail:String = ""
)
