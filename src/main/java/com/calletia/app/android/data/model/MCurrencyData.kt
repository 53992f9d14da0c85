/*
 * Gson model for one currency entry with code, country, currency name, id and symbol. Every field
 * defaults to null when its key is absent.
 */
package com.calletia.app.android.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MCurrencyData(
    @Expose
    @SerializedName("code")
    var code: String? = null,
    @Expose
    @SerializedName("country")
    var country: String? = null,
    @Expose
    @SerializedName("currency")
    var currency: String? = null,
    @Expose
    @SerializedName("id")
    var id: Int? = null,
    @Expose
    @SerializedName("symbol")
    var symbol: String? = null
)
