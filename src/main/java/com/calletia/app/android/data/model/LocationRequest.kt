/*
 * Coordinate pair sent as JSON, where longtitude serializes under the key longitude.
 */
package com.calletia.app.android.data.model

import com.google.gson.annotations.SerializedName

data class LocationRequest(
    @SerializedName("latitude") var latitude: Double,
    @SerializedName("longitude") var longtitude: Double,
)
