/*
 * Holds one page of UPC results as Gson parses it from JSON, with a total count and next and
 * previous page strings, and passes it between components as a Parcelable whose read and write
 * order must match field for field.
 */
package com.calletia.app.android.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UPC(
    @field:SerializedName("count")
    var count: Int? = null,
    @field:SerializedName("next")
    var next: String? = null,
    @field:SerializedName("previous")
    var previous: String? = null,
    @field:SerializedName("results")
    var results: List<UPCResult>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // The size read here fixes how many UPCResult records are consumed, so it must equal
            // the size that writeToParcel stored.
            val size = parcel.readInt()
            ArrayList<UPCResult>(size).apply {
                repeat(size) { add(UPCResult.CREATOR.createFromParcel(parcel)) }
            }
        } else null
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            this@UPC.count?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeString(this@UPC.next)
            writeString(this@UPC.previous)
            // Writes the list as flag 1, its size, then each element in order; two results give 1,
            // 2 and two records, an empty list gives 1 and 0, and a null list gives only 0.
            this@UPC.results?.let {
                writeInt(1)
                writeInt(it.size)
                for (result in it) {
                    result.writeToParcel(this, 0)
                }
            } ?: writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<UPC> {
        override fun createFromParcel(parcel: Parcel): UPC {
            return UPC(parcel)
        }

        override fun newArray(size: Int): Array<UPC?> {
            return arrayOfNulls(size)
        }
    }

}
