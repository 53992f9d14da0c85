/*
 * Parcelable record of an order id, a list of names, a creation time and a type string, all
 * nullable but with non-null defaults.
 */
package com.calletia.app.android.data.model

import android.os.Parcel
import android.os.Parcelable

data class OrderReportModel(var orderId: Int? = 0,
                       var ordersName: List<String>? = listOf(),
                       var createdTime: String? = "",
                       var type:String? = ""):Parcelable{
    /**
     * Reads in writeToParcel's order: a 1/0 flag, then the id only when the flag is 1, then the
     * string list and the two strings.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (orderId != null) {1} else {0})
        // Writes the id only when present, matching the flag just written.
        orderId?.let { parcel.writeInt(it) }
        parcel.writeStringList(ordersName)
        parcel.writeString(createdTime)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderReportModel> {
        override fun createFromParcel(parcel: Parcel): OrderReportModel {
            return OrderReportModel(parcel)
        }

        override fun newArray(size: Int): Array<OrderReportModel?> {
            return arrayOfNulls(size)
        }
    }

}
