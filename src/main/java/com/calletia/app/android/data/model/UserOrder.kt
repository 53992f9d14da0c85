package com.calletia.app.android.data.model

import com.google.gson.annotations.SerializedName

/**
 * A page of digital orders. next is the URL of the following page, null (or empty) on the last one.
 */
data class UserOrder(
    @SerializedName("results")
    val results: List<Order>? = null,
    @SerializedName("next")
    val next: String? = null
)
