/*
 * Holds one price band and carries it through a Parcel. writeToParcel and the parcel constructor
 * handle priceMin, priceMax and ratio in that order, so a change to the order in one must be
 * matched in the other.
 */
package com.calletia.app.android.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * One price band of a product: a price from priceMin to priceMax (both ends included) is
 * multiplied by ratio. Each nullable Float is written after a 1/0 presence flag.
 */
data class PriceRangesRatio(
    @SerializedName("price_min")
    var priceMin: Float? = null,
    @SerializedName("price_max")
    var priceMax: Float? = null,
    @SerializedName("ratio")
    var ratio: Float? = null
) : Parcelable {

    /**
     * A band with priceMin 10, priceMax null and ratio 1.2 is written as 1, 10, 0, 1, 1.2. It
     * reads back as 10, null and 1.2, because the 0 flag has no float after it.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readFloat() else null,
        if (parcel.readInt() != 0) parcel.readFloat() else null,
        if (parcel.readInt() != 0) parcel.readFloat() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        priceMin?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: parcel.writeInt(0)
        priceMax?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: parcel.writeInt(0)
        ratio?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PriceRangesRatio> {
        override fun createFromParcel(parcel: Parcel): PriceRangesRatio {
            return PriceRangesRatio(parcel)
        }

        /**
         * Android uses this to size arrays of bands read from a Parcel.
         */
        override fun newArray(size: Int): Array<PriceRangesRatio?> {
            return arrayOfNulls(size)
        }
    }
}
