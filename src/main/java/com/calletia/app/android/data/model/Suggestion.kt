/*
 * Models a suggested product read from JSON through Gson field names and passes it between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the same
 * fields in the same order. Each nullable number, boolean or nested ShowingPrice is preceded by a
 * 1/0 presence flag.
 */
package com.calletia.app.android.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Suggestion (
    @SerializedName("id")
    val id : Int = 0,
    @SerializedName("title")
    val title : String? = "",
    @SerializedName("is_favorite")
    val isFavorite : Boolean? = null,
    @SerializedName("available_cards")
    val availableCards : Int? = null,
    @SerializedName("available_cards_text")
    val availableCardsText : String? = "",
    @SerializedName("price_fix")
    val priceFix : Float? = null,
    @SerializedName("price")
    val price : Float? = null,
    @SerializedName("upc")
    val upc : String? = "",
    @SerializedName("showing_price")
    val showingPrice: ShowingPrice? = null,
    ) : Parcelable {

    /**
     * Uses the showing price only when it exists and showBuyingPrice is exactly false, so a null
     * flag behaves like true, and the showing currency symbol falls back to the passed symbol.
     * Otherwise symbol and price are joined, e.g. "$" and 12.5 give "$12.5".
     */
    fun getPriceString(symbol: String, showBuyingPrice: Boolean?): String {
        return if(showingPrice != null && showBuyingPrice == false){
            buildString {
                append(showingPrice.showingCurrency?.symbol ?: symbol)
                append(showingPrice.price)
            }
        } else {
            "$symbol$price"
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order is the contract with createFromParcel, so adding, removing or reordering a field
     * needs the same change there or every later read shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        // Writes flag 1 and then the value as 0/1, or only flag 0, so null survives the round
        // trip.
        if (isFavorite != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isFavorite) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (availableCards != null) {
            parcel.writeInt(1)
            parcel.writeInt(availableCards)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(availableCardsText)
        if (priceFix != null) {
            parcel.writeInt(1)
            parcel.writeFloat(priceFix)
        } else {
            parcel.writeInt(0)
        }
        if (price != null) {
            parcel.writeInt(1)
            parcel.writeFloat(price)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(upc)
        // The nested object writes its fields inline after the flag, and
        // ShowingPrice.createFromParcel reads them back at this same point.
        if (showingPrice != null) {
            parcel.writeInt(1)
            showingPrice.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<Suggestion> {
        override fun createFromParcel(parcel: Parcel): Suggestion {
            return Suggestion(
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
                parcel.readInt().let { if (it != 0) parcel.readInt() else null },
                parcel.readString(),
                parcel.readInt().let { if (it != 0) parcel.readFloat() else null },
                parcel.readInt().let { if (it != 0) parcel.readFloat() else null },
                parcel.readString(),
                parcel.readInt().let { if (it != 0) ShowingPrice.createFromParcel(parcel) else null }
            )
        }

        override fun newArray(size: Int): Array<Suggestion?> {
            return arrayOfNulls(size)
        }
    }
}
