package com.calletia.app.android.data.model

import com.google.gson.annotations.SerializedName

/**
 * A page of wallet entries. next is the URL of the following page, null (or empty) on the last one.
 */
data class WalletResult(
    @SerializedName("results")
    val results: List<Wallet>? = null,
    @SerializedName("next")
    val next: String? = null
)
