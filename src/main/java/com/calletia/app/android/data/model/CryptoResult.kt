package com.calletia.app.android.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A crypto currency on sale and the currencies it can be paid in.
 */
data class CryptoResult(
    @SerializedName("id")
    @Expose
    var id: Int? = null,
    @SerializedName("code")
    @Expose
    var code: String? = null,
    @SerializedName("allowed_currencies")
    @Expose
    var allowedCurrencies: List<CryptoAllowedCurrency>? = null
)
