/*
 * Holds a response's nullable numeric code and detail text, with both fields marked for Gson
 * serialization.
 */
package com.calletia.app.android.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResendResult(

        @Expose
        @SerializedName("code")
        var code: Int? = null,
        @Expose
        @SerializedName("detail")
        var detail: String? = null

)
