package com.calletia.app.android.data.model

import com.google.gson.annotations.SerializedName

/**
 * Answer to a new digital order: its id (used to fetch the bill) and the server's message.
 */
data class CreateOrderResult(
    @SerializedName("order_id")
    var orderId: Int = 0,
    @SerializedName("detail")
    var detail: String = ""
)
