/*
 * Gson model whose status property maps to the JSON key username and whose totalResults maps to
 * password. It can also be passed as a Parcelable. The parcel holds status as a string, then a 1/0
 * flag, then the int only when the flag is 1.
 */
package com.calletia.app.android.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Login(
        @Expose
        @SerializedName("username")
        var status: String? = null,

        @Expose
        @SerializedName("password")
        var totalResults: Int? = null
) : Parcelable {
    /**
     * Reads the flag before the value to mirror writeToParcel. For totalResults = 42 the parcel
     * holds 1 then 42, and for null it holds just 0.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(status)
            // A leading 1/0 marks whether the nullable value follows
            val results = totalResults
            if (results != null) {
                writeInt(1)
                writeInt(results)
            } else {
                writeInt(0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this object by the CREATOR name when it unparcels a Login.
     */
    companion object CREATOR : Parcelable.Creator<Login> {
        override fun createFromParcel(parcel: Parcel): Login {
            return Login(parcel)
        }

        override fun newArray(size: Int): Array<Login?> {
            return arrayOfNulls(size)
        }
    }

}
