/*
 * Holds one bill line that Gson fills from JSON using the serialized names, and lets it be passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must keep
 * the same field order. The nullable nested price is preceded by a 1/0 presence flag.
 */
package com.calletia.app.android.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BillItems(
    @SerializedName("name") val name: String? = null,
    @SerializedName("show_pin") val showPin: Boolean,
    @SerializedName("pin_code") val pinCode: String? = null,
    @SerializedName("pin_text") val pinText: String? = null,
    @SerializedName("card_number") val cardNumber: String? = null,
    @SerializedName("card_number_text") val cardNumberText: String? = null,
    @SerializedName("product_percent_price") val productPercentPrice: ProductPercentPrice? = null,
    @SerializedName("upc") val upc: String? = null
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering either side shifts
     * every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcelizeCreator<ProductPercentPrice>().createFromParcel(parcel) else null,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // true is written as 1 and false as 0. The constructor maps any nonzero int back to true.
        parcel.writeInt(if (showPin) 1 else 0)
        parcel.writeString(pinCode)
        parcel.writeString(pinText)
        parcel.writeString(cardNumber)
        parcel.writeString(cardNumberText)
        // Presence flag: 1 means a ProductPercentPrice follows, and 0 means nothing follows, so
        // the reader yields null.
        if (productPercentPrice != null) {
            parcel.writeInt(1)
            productPercentPrice.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(upc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BillItems> {
        override fun createFromParcel(parcel: Parcel): BillItems {
            return BillItems(parcel)
        }

        override fun newArray(size: Int): Array<BillItems?> {
            return arrayOfNulls(size)
        }
    }

}
