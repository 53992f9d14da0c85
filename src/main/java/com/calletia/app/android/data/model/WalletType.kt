/*
 * Pairs a nullable numeric id with a text label; Wallet.item chooses its branch from this id.
 * Parcelling writes a presence flag, then the id only if present, then the text. The Parcel
 * constructor reads them back in that exact order.
 */
package com.calletia.app.android.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WalletType(
        @SerializedName("id")
        var id: Int? = null,
        @SerializedName("text")
        var text: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) parcel.readInt()
            else null,
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing a 0 flag instead of a value keeps a null id distinct from an id of 0.
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalletType> {
        override fun createFromParcel(parcel: Parcel): WalletType {
            return WalletType(parcel)
        }

        override fun newArray(size: Int): Array<WalletType?> {
            return arrayOfNulls(size)
        }
    }
}
