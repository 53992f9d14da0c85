/*
 * Gson model for one crypto currency entry with code, id, symbol and title. Each field stays null
 * when its key is missing.
 */
package com.calletia.app.android.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MyCryptoCurrencyData(
    @Expose
    @SerializedName("code")
    var code: String? = null,
    @Expose
    @SerializedName("id")
    var id: Int? = null,
    @Expose
    @SerializedName("symbol")
    var symbol: String? = null,
    @Expose
    @SerializedName("title")
    var title: String? = null
)
