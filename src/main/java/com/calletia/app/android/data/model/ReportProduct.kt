package com.calletia.app.android.data.model

import com.google.gson.annotations.SerializedName

/**
 * One product line of the user's sells report: quantity sold at price, in currency_data.
 */
data class ReportProduct(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("price")
    var price: Float? = null,
    @SerializedName("quantity")
    var quantity: Int? = null,
    @SerializedName("currency_data")
    var currency_data: Currency? = null
)
