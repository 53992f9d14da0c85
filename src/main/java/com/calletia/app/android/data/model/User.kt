package com.calletia.app.android.data.model

import com.google.gson.annotations.SerializedName

/**
 * User of an exchange request; nothing of it is read.
 */
data class User(
    @SerializedName("id")
    var id: Int? = null
)
