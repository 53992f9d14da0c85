package com.calletia.app.android.data.model

import com.google.gson.annotations.SerializedName

/**
 * City of the profile; only the state (and through it the country) is read.
 */
data class City(
    @SerializedName("state")
    var state: State
)
