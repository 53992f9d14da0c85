package com.calletia.app.android.data.model

import com.google.gson.annotations.SerializedName

/**
 * Body of an exchange request between two currencies of the user's wallet.
 */
data class CurrencyExchange(
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("from_currency")
    val fromCurrency: Int,
    @SerializedName("to_currency")
    val toCurrency: Int
)
