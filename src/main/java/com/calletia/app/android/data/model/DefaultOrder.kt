package com.calletia.app.android.data.model

import com.google.gson.annotations.SerializedName

/**
 * Body of a new digital order. At most one of phone, email and whatsapp is set (none for a printed
 * order); Gson leaves the null ones out.
 */
data class DefaultOrder(
    @SerializedName("order_items")
    val orderItems: List<OrderItem>,
    @SerializedName("call_method")
    val callMethod: Int,
    @SerializedName("phone")
    val userPhone: String?,
    @SerializedName("email")
    val userEmail: String?,
    @SerializedName("whatsapp")
    val userWhatsApp: String?,
    @SerializedName("pin")
    val pin: String,
    @SerializedName("need_exchange")
    val needExchange: Boolean
)
