package com.calletia.app.android.data.model

import com.google.gson.annotations.SerializedName

/**
 * Recipients of a resend; both false resends to the order's own contact.
 */
data class ResendBody(
    @SerializedName("send_to_admin")
    val sendToAdmin: Boolean,
    @SerializedName("send_to_sub_user")
    val sendToSubUser: Boolean
)
