/*
 * Gson model of a result that carries an optional numeric code and a detail message.
 */
package com.calletia.app.android.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FinalizeResult(
    @Expose
    @SerializedName("code")
    var code: Int? = null,

    @Expose
    @SerializedName("detail")
    var detail: String? = null
)
