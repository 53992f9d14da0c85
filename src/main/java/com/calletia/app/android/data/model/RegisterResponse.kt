/*
 * Holds a token and a success flag read by Gson, and is parcelled by hand. writeToParcel writes
 * the token and then the flag as 1 or 0, and the Parcel constructor reads them back in that same
 * order, so the two must change together.
 */
package com.calletia.app.android.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RegisterResponse(
    @SerializedName("token")var token: String = "",
    @SerializedName("successful")var successful: Boolean

): Parcelable {
    /**
     * The !! throws if the parcel yields a null token string, and any nonzero int becomes true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0
    )
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.token)
        parcel.writeInt(if (this.successful) 1 else 0)
    }
    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<RegisterResponse> {
        override fun createFromParcel(parcel: Parcel): RegisterResponse {
            return RegisterResponse(parcel)
        }
        override fun newArray(size: Int): Array<RegisterResponse?> {
            return arrayOfNulls(size)
        }
    }
}
