package com.calletia.app.android.data.model

import com.google.gson.annotations.SerializedName

/**
 * Answer to resending a digital order; detail is shown to the user.
 */
data class ResendOrder(
    @SerializedName("detail")
    var detail: String = ""
)
