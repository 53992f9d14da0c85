/*
 * Gson-mapped card number and PIN, both nullable and null by default.
 */
package com.calletia.app.android.data.model

import com.google.gson.annotations.SerializedName

data class QRPrintModel(
    @SerializedName("card_number")
    val cardNumber: String?=null,
    @SerializedName("pin")
    val pin: String?=null
)
