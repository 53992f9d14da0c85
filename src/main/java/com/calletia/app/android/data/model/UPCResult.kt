/*
 * Carries one UPC lookup result through a Parcel as four strings in the order title, description,
 * price, upc. The strings carry no names, so writeToParcel and the parcel constructor must keep
 * that order.
 */
package com.calletia.app.android.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * One product found by UPC; the UPC dialog shows the first result. price arrives as text.
 */
data class UPCResult(
    @field:SerializedName("title")
    var title: String? = null,
    @field:SerializedName("description")
    var description: String? = null,
    @field:SerializedName("price")
    var price: String? = null,
    @field:SerializedName("upc")
    var upc: String? = null
) : Parcelable {

    /**
     * Each readString returns null where null was written, so absent fields stay null. price stays
     * text and is not parsed here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(price)
        parcel.writeString(upc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UPCResult> {
        override fun createFromParcel(parcel: Parcel): UPCResult {
            return UPCResult(parcel)
        }

        override fun newArray(size: Int): Array<UPCResult?> {
            return arrayOfNulls(size)
        }
    }
}
