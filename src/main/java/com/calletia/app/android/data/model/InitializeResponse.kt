/*
 * Holds the startup response that Gson fills from JSON keys such as is_block, version and
 * force_update, and lets it be passed between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must handle the six fields in the same order, because a Parcel is
 * read back by position.
 */
package com.calletia.app.android.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class InitializeResponse(
    @SerializedName("is_block") var isBlocked: Boolean,
    @SerializedName("version") var version: Int,
    @SerializedName("force_update") var forceUpdate: Boolean,
    @SerializedName("url") var url: String? = null,
    @SerializedName("updated_text") var updatedText: String? = null,
    @SerializedName("Pin_Admin") var pinAdmin: String? = null,
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Any nonzero int becomes
     * true, so a written 1 reads back as true and a 0 as false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isBlocked) 1 else 0)
        parcel.writeInt(version)
        parcel.writeInt(if (forceUpdate) 1 else 0)
        parcel.writeString(url)
        parcel.writeString(updatedText)
        parcel.writeString(pinAdmin)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object under the CREATOR name when it rebuilds instances. newArray
     * returns an array of nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<InitializeResponse> {
        override fun createFromParcel(parcel: Parcel): InitializeResponse {
            return InitializeResponse(parcel)
        }

        override fun newArray(size: Int): Array<InitializeResponse?> {
            return arrayOfNulls(size)
        }
    }
}
