/*
 * Request body naming a card serial range and a upc, which Gson serializes with snake_case keys.
 */
package com.calletia.app.android.data.model

import com.google.gson.annotations.SerializedName

data class CardBundleRequest(
    @SerializedName("from_serial") var fromSerial: String? = null,
    @SerializedName("to_serial") var toSerial: String? = null,
    @SerializedName("upc") var upc: String? = null,
)
