/*
 * Holds a price with optional currency data of type Currency, read from JSON by Gson and
 * parcelable. The price is non-null and defaults to 0, so it is written first as a plain float. A
 * presence flag follows, then the nested Currency's fields when they are set.
 */
package com.calletia.app.android.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ShowingPrices(
    @SerializedName("price")
    var price: Float = 0f,
    @SerializedName("showing_currency_data")
    var showingCurrencyData: Currency? = null
) : Parcelable
{
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        if (parcel.readInt() != 0)
            Currency.createFromParcel(parcel)
        else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(price)
        // Writes 1 and then hands off to Currency's writeToParcel, so its fields sit right after
        // the flag.
        showingCurrencyData?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        }?: parcel.writeInt(0)
    }

    override fun describeContents(): Int
    {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShowingPrices> {
        override fun createFromParcel(parcel: Parcel): ShowingPrices {
            return ShowingPrices(parcel)
        }

        override fun newArray(size: Int): Array<ShowingPrices?> {
            return arrayOfNulls(size)
        }
    }
}
