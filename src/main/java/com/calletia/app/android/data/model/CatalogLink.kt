package com.calletia.app.android.data.model

import com.google.gson.annotations.SerializedName

/**
 * A catalogue the user may scan; a scanned QR slug must equal name (or be "00000").
 */
data class CatalogLink(
    @SerializedName("name")
    var name: String? = null
)
