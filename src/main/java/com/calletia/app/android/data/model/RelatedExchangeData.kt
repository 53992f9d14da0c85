/*
 * Parcels the exchange's target currency and rate: a flag and then Currency's own parcel layout,
 * followed by a flag and the rate as a double.
 */
package com.calletia.app.android.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Exchange behind a wallet entry of type 0: the target currency and the rate used.
 */
data class RelatedExchangeData(
    @SerializedName("to_currency_data")
    var toCurrencyData: Currency? = null,
    @SerializedName("rate")
    var rate: Double? = null
) : Parcelable {

    /**
     * Currency.CREATOR reads exactly the items that Currency.writeToParcel wrote, so the rate flag
     * comes right after them. A change to Currency's layout therefore changes this layout too.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) Currency.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        toCurrencyData?.let {
            parcel.writeInt(1)
            // The Currency is written in place with no class name, so the reader must already know
            // its type.
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        rate?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RelatedExchangeData> {
        override fun createFromParcel(parcel: Parcel): RelatedExchangeData {
            return RelatedExchangeData(parcel)
        }

        override fun newArray(size: Int): Array<RelatedExchangeData?> {
            return arrayOfNulls(size)
        }
    }
}
