package com.calletia.app.android.data.model

import com.google.gson.annotations.SerializedName

/**
 * A page of products. next is the URL of the following page, null (or empty) on the last one.
 */
data class ElectronicProduct(
    @SerializedName("results")
    val results: List<EGift>? = null,
    @SerializedName("next")
    val next: String? = null
)
