/*
 * Makes a key-value pair parcelable by writing the key and then the value as strings, and reading
 * them back in that same order.
 */
package com.calletia.app.android.data.model

import android.os.Parcel
import android.os.Parcelable

/**A data model of a simple key-value pair*/
data class SimpleDataModel(
    val key: String,
    val value: String
): Parcelable
{
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<SimpleDataModel> {
        override fun createFromParcel(parcel: Parcel): SimpleDataModel {
            return SimpleDataModel(parcel)
        }

        override fun newArray(size: Int): Array<SimpleDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
