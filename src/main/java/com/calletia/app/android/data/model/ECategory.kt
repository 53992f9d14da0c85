package com.calletia.app.android.data.model

import com.google.gson.annotations.SerializedName

/**
 * A node of the e-gift category tree. An empty children list marks a leaf, whose products are
 * listed; any other node opens its children as the next level.
 */
data class ECategory(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("avatar")
    val avatar: String? = null,
    @SerializedName("children")
    val children: List<ECategory> = emptyList()
)
