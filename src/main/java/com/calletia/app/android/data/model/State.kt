/*
 * Links an optional numeric id to a required Country, mapped from JSON by Gson and parcelable. The
 * id goes behind a presence flag. The country comes after it, written by its own writeToParcel and
 * read back by Country's creator from the same position.
 */
package com.calletia.app.android.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class State(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("country")
    var country: Country
) : Parcelable{
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0){
            parcel.readInt()
        }else {
            null
        },
        Country.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?: parcel.writeInt(0)
        // Country is non-null, so it is written without a flag and read back unconditionally.
        country.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<State>{
        override fun createFromParcel(parcel: Parcel): State
        {
            return State(parcel)
        }

        override fun newArray(size: Int): Array<State?>
        {
            return arrayOfNulls(size)
        }
    }
}
