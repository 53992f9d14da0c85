/*
 * Gson model that holds one detail string, which is empty by default.
 */
package com.calletia.app.android.data.model

import com.google.gson.annotations.SerializedName

data class FavouriteProduct (
    @SerializedName("detail")
    var detail: String = ""
)
