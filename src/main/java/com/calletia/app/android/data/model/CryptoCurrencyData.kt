/*
 * Gson model for a crypto currency's code, id, symbol and title that can also travel through an
 * Android Parcel, so writeToParcel and createFromParcel must keep the same field order.
 */
package com.calletia.app.android.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CryptoCurrencyData(
    @SerializedName("code")
    @Expose
    var code: String? = null,
    @SerializedName("id")
    @Expose
    var id: Int? = null,
    @SerializedName("symbol")
    @Expose
    var symbol: String? = null,
    @SerializedName("title")
    @Expose
    var title: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        // A flag int goes before the id so a null id survives the round trip: 0 means null, 1
        // means the id follows, so id 7 writes 1 then 7.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        parcel.writeString(symbol)
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<CryptoCurrencyData> {
        override fun createFromParcel(parcel: Parcel): CryptoCurrencyData {
            // The arguments are evaluated in order, so the flag is read before the id, matching
            // the written layout.
            return CryptoCurrencyData(
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CryptoCurrencyData?> {
            return arrayOfNulls(size)
        }
    }
}
