package com.calletia.app.android.data.model

import com.google.gson.annotations.SerializedName

/**
 * Body that activates the serial range fromSerial..toSerial (count cards) of a bulk product. pin
 * is set just before sending.
 */
data class ActiveBulkCardBody(
    @SerializedName("from_serial")
    val fromSerial: String,
    @SerializedName("to_serial")
    val toSerial: String,
    @SerializedName("product")
    val product: Int,
    @SerializedName("count")
    val count: Int,
    @SerializedName("price")
    val price: Float?,
    @SerializedName("pin")
    var pin: String?
)
