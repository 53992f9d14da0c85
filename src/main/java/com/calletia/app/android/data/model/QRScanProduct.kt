/*
 * Gson-mapped product entry with id, price and count, where id defaults to 0 and price and count
 * default to null.
 */
package com.calletia.app.android.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QRScanProduct(
    @SerializedName("id") @Expose var id: Int? = 0,
    @SerializedName("price") @Expose var price: Float? = null,
    @SerializedName("count") @Expose var count: Int? = null
)
