/*
 * Holds a currency record that Gson fills from JSON through the serialized names, and that can be
 * passed between Android components as a Parcelable. The parcel constructor and writeToParcel must
 * handle the fields in the same order: code, country, currency, id, symbol. The id is the only
 * field with a presence flag in front of it.
 */
package com.calletia.app.android.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ShowingCurrency(
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("currency")
    var currency: String? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("symbol")
    var symbol: String? = null
) : Parcelable
{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            parcel.readInt()
        } else {
            null
        },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(country)
        parcel.writeString(currency)
        // Strings need no flag because Parcel.writeString accepts null, but an Int does. The flag
        // written here must match the check in the parcel constructor.
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(symbol)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Android looks up CREATOR to rebuild instances, and ShowingPrice calls createFromParcel on it
    // to read a nested currency.
    companion object CREATOR : Parcelable.Creator<ShowingCurrency>
    {
        override fun createFromParcel(parcel: Parcel): ShowingCurrency
        {
            return ShowingCurrency(parcel)
        }

        override fun newArray(size: Int): Array<ShowingCurrency?>
        {
            return arrayOfNulls(size)
        }
    }

}
