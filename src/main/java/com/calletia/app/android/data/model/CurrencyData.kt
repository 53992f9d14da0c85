/*
 * Writes and reads the currency block of a product or rate on a Parcel with the same layout as
 * Currency: a 1/0 flag, the id when present, then code, country, currency and symbol as strings.
 */
package com.calletia.app.android.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Currency block of a product or an exchange rate. The parcel constructor and writeToParcel
 * must keep the same field order.
 */
data class CurrencyData(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("currency")
    var currency: String? = null,
    @SerializedName("symbol")
    var symbol: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * An id of 7 writes 1 and then 7; a null id writes only 0, which the parcel constructor reads
     * back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        // Strings need no flag, because writeString stores null itself and readString returns it.
        parcel.writeString(code)
        parcel.writeString(country)
        parcel.writeString(currency)
        parcel.writeString(symbol)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CurrencyData> {
        override fun createFromParcel(parcel: Parcel): CurrencyData {
            return CurrencyData(parcel)
        }

        override fun newArray(size: Int): Array<CurrencyData?> {
            return arrayOfNulls(size)
        }
    }
}
