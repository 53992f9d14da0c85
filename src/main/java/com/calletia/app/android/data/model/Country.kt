/*
 * Carries a country's phone prefix through a Parcel as one string: writeToParcel writes it, and
 * CREATOR rebuilds the Country through the parcel constructor.
 */
package com.calletia.app.android.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Country of the user's city (profile.city.state.country); phonePrefix pre-fills phone inputs.
 */
data class Country(
    @SerializedName("phone_prefix")
    var phonePrefix: String? = null
) : Parcelable {

    /**
     * readString returns null where null was written, so a missing prefix stays null after the
     * round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phonePrefix)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion by the name CREATOR when it reads a Country from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Country> {
        override fun createFromParcel(parcel: Parcel): Country {
            return Country(parcel)
        }

        override fun newArray(size: Int): Array<Country?> {
            return arrayOfNulls(size)
        }
    }
}
