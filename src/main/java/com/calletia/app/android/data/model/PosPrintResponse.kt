package com.calletia.app.android.data.model

import com.google.gson.annotations.SerializedName

/**
 * Receipt data of a finalized crypto order, printed on a POS device.
 */
data class PosPrintResponse(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("pin_code")
    var pinCode: String? = null,
    @SerializedName("created_time")
    var createdTime: String? = null,
    @SerializedName("logo")
    var logo: String? = null,
    @SerializedName("custom_text_one")
    var customTextOne: String? = null,
    @SerializedName("custom_text_two")
    var customTextTwo: String? = null,
    @SerializedName("share_link")
    var shareLink: String? = null
)
