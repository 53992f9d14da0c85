/*
 * Pairs an optional price and id with an optional ShowingCurrency, mapped from JSON by Gson and
 * parcelable. Every field is nullable, so each is written behind a 1 or 0 presence flag. The
 * nested currency is written inline into the same parcel by its own writeToParcel. Reading must
 * follow the same order: currency, then id, then price.
 */
package com.calletia.app.android.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ShowingPrice(
    @SerializedName("showing_currency")
    val showingCurrency: ShowingCurrency? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("price")
    val price: Float? = null,
): Parcelable
{
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            ShowingCurrency.createFromParcel(parcel)
        } else {
            null
        },
        if (parcel.readInt() != 0){
            parcel.readInt()
        }else{
            null
        },
        if (parcel.readInt() != 0){
            parcel.readFloat()
        }else{
            null
        },
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, no currency, id 3 and price 9.5 are written as 0, 1, 3, 1, 9.5. Changing
        // this order breaks reading in the parcel constructor.
        showingCurrency?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        price?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShowingPrice>
    {
        override fun createFromParcel(parcel: Parcel): ShowingPrice
        {
            return ShowingPrice(parcel)
        }

        override fun newArray(size: Int): Array<ShowingPrice?>
        {
            return arrayOfNulls(size)
        }
    }
}
