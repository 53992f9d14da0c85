/*
 * Gson-mapped region entry with id, name, base_url and image, all nullable and null by default.
 */
package com.calletia.app.android.data.model

import com.google.gson.annotations.SerializedName

data class Regions(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("base_url") var base_url: String? = null,
    @SerializedName("image") var image: String? = null
)
