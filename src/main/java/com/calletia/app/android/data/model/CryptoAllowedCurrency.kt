/*
 * Gson model for one allowed currency: its nested currency details, id, minimum and maximum
 * amounts, price and update time, each nullable and null when the JSON omits it.
 */
package com.calletia.app.android.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CryptoAllowedCurrency(
    @SerializedName("currency")
    @Expose
    var currency: CryptoCurrency? = null,
    @SerializedName("id")
    @Expose
    var id: Int? = null,
    @SerializedName("min_amount")
    @Expose
    var minAmount: Double? = null,
    @SerializedName("max_amount")
    @Expose
    var maxAmount: Double? = null,
    @SerializedName("price")
    @Expose
    var price: Double? = null,
    @SerializedName("updated_time")
    @Expose
    var updatedTime: String? = null
)
