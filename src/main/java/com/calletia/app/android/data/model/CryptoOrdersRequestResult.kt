package com.calletia.app.android.data.model

import com.google.gson.annotations.SerializedName

/**
 * A page of crypto orders. next is the URL of the following page, null (or empty) on the last one.
 */
data class CryptoOrdersRequestResult(
    @SerializedName("results")
    val results: List<CryptoOrderResult>? = null,
    @SerializedName("next")
    val next: String? = null
)
