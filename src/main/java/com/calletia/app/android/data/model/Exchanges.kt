/*
 * Gson-mapped exchange rate between a source and a target currency.
 */
package com.calletia.app.android.data.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so a missing currency key can leave these non-null-typed fields
 * null.
 */
data class Exchanges(
    @SerializedName("from_currency_data")
    var fromCurrencyData: CurrencyData,
    @SerializedName("rate")
    var rate: Double = java.lang.Double.valueOf(0.0),
    @SerializedName("to_currency_data")
    var toCurrencyData: CurrencyData
)
