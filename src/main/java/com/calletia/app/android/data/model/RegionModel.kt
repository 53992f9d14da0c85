/*
 * Gson-mapped region with code, id, image, name and phone prefix, where every constructor argument
 * is nullable but must be passed.
 */
package com.calletia.app.android.data.model

import com.google.gson.annotations.SerializedName

data class RegionModel(
    @SerializedName("code")
    var code: String?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("image")
    var image: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("phone_prefix")
    var phonePrefix: String?
)
