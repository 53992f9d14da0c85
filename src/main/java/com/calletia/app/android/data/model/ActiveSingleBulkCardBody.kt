/*
 * Request body with product, count, price and pin, where each SerializedName key fixes the JSON
 * field name Gson writes.
 */
package com.calletia.app.android.data.model

import com.google.gson.annotations.SerializedName

data class ActiveSingleBulkCardBody(
    @SerializedName("product")
    var product: Int? = null,
    @SerializedName("count")
    var count: Int? = null,
    @SerializedName("price")
    var price: Float? = null,
    @SerializedName("pin")
    var pin: String? = "null",
)
