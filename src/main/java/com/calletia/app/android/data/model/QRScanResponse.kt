/*
 * Gson-mapped result holding an address, its numeric type code, a slug and a nullable list of
 * QRScanProduct entries, with every field null by default.
 */
package com.calletia.app.android.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QRScanResponse(
    @SerializedName("address") @Expose var address: String? = null,
    @SerializedName("address_type") @Expose var addressType: Int? = null,
    @SerializedName("products") @Expose var products: ArrayList<QRScanProduct>? = null,
    @SerializedName("slug") @Expose var slug: String? = null
)
