/*
 * Carries a product's title, id, price and upc, filled from the same-named JSON keys by Gson and
 * passed between Android components as a Parcelable.
 */
package com.calletia.app.android.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductPercentPrice(
    @Expose
    @SerializedName("title")
    var title: String = "",
    @SerializedName("id")
    @Expose
    val id: Int? = null,
    @SerializedName("price")
    @Expose
    val price: Double? = null,
    @SerializedName("upc")
    @Expose
    val upc: String? = null
) : Parcelable
