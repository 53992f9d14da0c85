package com.calletia.app.android.data.model

import com.google.gson.annotations.SerializedName

/**
 * Body that activates one physical card, or the serial range serial..toSerial, of a product at a
 * price. Null fields are left out by Gson.
 */
data class ActiveCardBody(
    @SerializedName("serial")
    var serial: String? = null,
    @SerializedName("to_serial")
    var toSerial: String? = null,
    @SerializedName("product")
    var product: Int? = null,
    @SerializedName("price")
    var price: Float? = null,
    @SerializedName("pin")
    var pin: String? = null
)
