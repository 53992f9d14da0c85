package com.calletia.app.android.data.model

import com.google.gson.annotations.SerializedName

/**
 * Body of a new crypto order: which crypto currency, paid in which allowed currency, for how much.
 */
data class CryptoOrderBody(
    @SerializedName("crypto_currency")
    val cryptoCurrencyId: Int,
    @SerializedName("currency")
    val allowedCurrencyId: Int,
    @SerializedName("requested_price")
    val amount: Double,
    @SerializedName("call_method")
    val callMethod: Int,
    @SerializedName("pin")
    val pin: String
)
