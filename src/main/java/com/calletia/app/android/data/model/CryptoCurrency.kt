/*
 * Gson model for a currency's code, country, name, id and symbol, nested in each allowed currency
 * entry; fields stay null when the JSON omits them.
 */
package com.calletia.app.android.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CryptoCurrency(
    @SerializedName("code")
    @Expose
    var code: String? = null,
    @SerializedName("country")
    @Expose
    var country: String? = null,
    @SerializedName("currency")
    @Expose
    var currency: String? = null,
    @SerializedName("id")
    @Expose
    var id: Int? = null,
    @SerializedName("symbol")
    @Expose
    var symbol: String? = null
)
