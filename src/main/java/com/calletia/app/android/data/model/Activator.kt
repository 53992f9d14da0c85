package com.calletia.app.android.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Nested object of the server's answer; the app reads none of its fields and only carries the id
 * through a Parcel.
 */
data class Activator(
    @SerializedName("id")
    var id: Int? = null
) : Parcelable {

    /**
     * Reads the 1/0 presence flag, then the id only when the flag is non-zero. This must mirror
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null id is written as a single 0, and a present one as 1 followed by the value.
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Activator> {
        override fun createFromParcel(parcel: Parcel): Activator {
            return Activator(parcel)
        }

        override fun newArray(size: Int): Array<Activator?> {
            return arrayOfNulls(size)
        }
    }
}
