/*
 * Describes a bundle of cards by serial range, product, count and state. Gson maps it from JSON,
 * and it is passed between Android components as a Parcelable. A Parcel int cannot hold null, so
 * each nullable Int, Boolean and Product is written as a 1/0 presence flag, followed by the value
 * only when it is present.
 */
package com.calletia.app.android.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CardBundle(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("from_serial") var fromSerial: String? = null,
    @SerializedName("to_serial") var toSerial: String? = null,
    @SerializedName("product") var product: Product? = null,
    @SerializedName("count") var count: Int? = null,
    @SerializedName("created_time") var createdTime: String? = null,
    @SerializedName("provider") var provider: String? = null,
    @SerializedName("active") var active: Boolean? = null
) : Parcelable {
    /**
     * Mirrors writeToParcel field for field. For example, a null id reads flag 0 and moves
     * straight on to fromSerial.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) Product.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: id = 7 writes 1 and then 7, while id = null writes only 0, so the reader must
        // not consume a second int.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(fromSerial)
        parcel.writeString(toSerial)
        if (product != null) {
            parcel.writeInt(1)
            product!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (count != null) {
            parcel.writeInt(1)
            parcel.writeInt(count!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(createdTime)
        parcel.writeString(provider)
        // A present value takes two ints: flag 1, then 1 for true or 0 for false. Null writes a
        // single 0, which keeps three distinct states.
        if (active != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (active!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardBundle> {
        override fun createFromParcel(parcel: Parcel): CardBundle {
            return CardBundle(parcel)
        }

        override fun newArray(size: Int): Array<CardBundle?> {
            return arrayOfNulls(size)
        }
    }

}
