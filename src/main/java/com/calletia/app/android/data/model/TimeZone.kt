/*
 * Gson model pairing a time zone's numeric id with its code.
 */
package com.calletia.app.android.data.model

import com.google.gson.annotations.SerializedName

data class TimeZone (
    @SerializedName("id")
    var id: Int,
    @SerializedName("code")
    var code: String,

    )
