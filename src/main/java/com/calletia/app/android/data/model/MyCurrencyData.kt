/*
 * Holds one currency record that Gson reads from the JSON keys code, country, currency, id and
 * symbol. It can be passed between Android components as a Parcelable. Every field may be null.
 */
package com.calletia.app.android.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties.
 */
@Parcelize
data class MyCurrencyData(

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

) : Parcelable
