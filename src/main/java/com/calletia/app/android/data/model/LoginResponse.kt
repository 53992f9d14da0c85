/*
 * Holds the tokens returned under the JSON keys access and refresh, and carries them between
 * Android components as a Parcelable.
 */
package com.calletia.app.android.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoginResponse(
        @Expose
        @SerializedName("access")
        var accessToken: String? = "",

        @Expose
        @SerializedName("refresh")
        var refreshToken: String? = ""
) : Parcelable {
    /**
     * Reads the two strings in the order writeToParcel writes them, access and then refresh. A
     * string written as null reads back as null, not as the empty default.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeString(refreshToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginResponse> {
        override fun createFromParcel(parcel: Parcel): LoginResponse {
            return LoginResponse(parcel)
        }

        override fun newArray(size: Int): Array<LoginResponse?> {
            return arrayOfNulls(size)
        }
    }
}
