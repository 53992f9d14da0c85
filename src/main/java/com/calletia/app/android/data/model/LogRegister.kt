/*
 * Gson model that pairs an optional token with a required successful flag.
 */
package com.calletia.app.android.data.model

import com.google.gson.annotations.SerializedName

data class LogRegister(
    @SerializedName("token") var token: String? = null,
    @SerializedName("successful") var successful: Boolean,
)
