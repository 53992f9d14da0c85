/*
 * Gson-mapped record of one currency exchange request, including amount, rate, both currency
 * sides, status and owning user; every field is nullable and defaults to null.
 */
package com.calletia.app.android.data.model

import com.google.gson.annotations.SerializedName

/**
 * Keys absent from the JSON leave their fields null, so readers must null-check; error is untyped
 * and holds whatever JSON value Gson parses there.
 */
data class ExchangeRequest(
    @SerializedName("amount")
    var amount: Double? = null,
    @SerializedName("created_time")
    var createdTime: String? = null,
    @SerializedName("error")
    var error: Any? = null,
    @SerializedName("from_currency_data")
    var fromCurrencyData: CurrencyData? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("is_done")
    var isDone: Boolean? = null,
    @SerializedName("rate")
    var rate: Double? = null,
    @SerializedName("to_currency_data")
    var toCurrencyData: CurrencyData? = null,
    @SerializedName("user")
    var user: User? = null
)
