package com.calletia.app.android.data.model

import com.google.gson.annotations.SerializedName

/**A sub-user and the kinds of orders it may place*/
data class SubUser(
    @SerializedName("can_order_crypto")
    val can_order_crypto: Boolean? = null,
    @SerializedName("can_order_digital")
    val can_order_digital: Boolean? = null,
    @SerializedName("can_order_physical")
    val can_order_physical: Boolean? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("email")
    val email: String? = null
)
