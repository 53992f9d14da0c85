/*
 * Holds one order that Gson reads from JSON, passes as a Parcelable and turns into display text.
 * Numeric status codes match the nested Status values, which decide the SendType and whether a
 * resend is offered. Contact text takes phone first, then WhatsApp, then email.
 */
package com.calletia.app.android.data.model

import android.content.Context
import android.os.Parcelable
import com.calletia.app.android.R
import com.calletia.app.android.util.extensions.getFormattedTime
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import java.text.NumberFormat

@Parcelize
data class Order(

    @SerializedName("id")
    var id: Int,

    @SerializedName("user")
    var user: Int? = null,

    @SerializedName("type")
    var type: Int? = null,

    @SerializedName("phone")
    var phone: String? = null,

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("whatsapp")
    var whatsApp: String? = null,

    @SerializedName("resend")
    var resend: Int? = null,

    @SerializedName("status")
    var status: Int? = null,

    @SerializedName("status_text")
    var statusText: String = "",

    @SerializedName("order_price")
    var orderPrice: Double? = null,

    @SerializedName("created_time")
    var createdTime: String? = null,

    @SerializedName("order_items")
    var orderItems: List<OrderItems>

) : Parcelable {

    /**
     * Returns the formatted creation time, or an empty string when createdTime is null or
     * getFormattedTime returns null.
     */
    fun getTime(): String {
        return if (createdTime != null) {
            if (createdTime.orEmpty().getFormattedTime() != null) {
                createdTime.orEmpty().getFormattedTime().orEmpty()
            } else ""
        } else {
            ""
        }
    }

    /**
     * Puts the currency symbol of the first item's product before the locale-formatted total, so a
     * "$" symbol and 1234.5 give "$1,234.5" in a US locale. With no items the result is empty.
     */
    fun getTotalPrice(): String {
        var price = ""
        if (orderItems.isNotEmpty()) {
            price = StringBuilder().apply {
                append(orderItems[0].product.currencyData?.symbol.orEmpty())
                // When orderPrice is null, no amount is appended after the symbol.
                append(orderPrice?.let { NumberFormat.getInstance().format(it) }.orEmpty())
            }.toString()
        }
        return price
    }

    fun getSendType(): SendType {
        // Only rejected and pending orders get their own SendType. Any other status, including
        // null or ACCEPTED, maps to SMS_EMAIL, so PRINT is never returned here.
        return when {
            status == Status.PENDING.getStatusValue() -> SendType.PENDING
            status == Status.REJECT.getStatusValue() -> SendType.REJECTED
            else -> SendType.SMS_EMAIL
        }
    }

    /**
     * Needs a status other than pending or rejected, plus a non-null phone or email. WhatsApp
     * alone does not qualify, and empty strings still count.
     */
    fun isResendAvailable(): Boolean {
        return (!(status == Status.PENDING.getStatusValue() || status == Status.REJECT.getStatusValue())
                && (phone != null || email != null))
    }

    fun getContactInfo(context: Context?): String {
        // Without a context every branch returns an empty string. With no contact at all, the
        // printed label is used.
        return when {
            !phone.isNullOrEmpty() -> context?.getString(R.string.phone_value, phone).orEmpty()
            !whatsApp.isNullOrEmpty() -> context?.getString(R.string.whatsapp_value, whatsApp)
                .orEmpty()
            !email.isNullOrEmpty() -> context?.getString(R.string.email_value, email).orEmpty()
            else -> context?.getString(R.string.printed).orEmpty()
        }
    }

    fun getContactInfoSimply(): String {
        return when {
            !phone.isNullOrEmpty() -> "$phone"
            !whatsApp.isNullOrEmpty() -> "$whatsApp"
            !email.isNullOrEmpty() -> "$email"
            else -> ""
        }
    }

    enum class Status(val value: Int) {
        REJECT(-1), PENDING(0), ACCEPTED(1);

        fun getStatusValue(): Int {
            return this.value
        }
    }

    enum class SendType(val value: Int) {
        PRINT(1), SMS_EMAIL(2),
        REJECTED(3), PENDING(4);

        fun getTypeValue(): Int {
            return this.value
        }
    }
}
