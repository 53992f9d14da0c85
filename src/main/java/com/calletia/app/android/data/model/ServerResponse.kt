/*
 * Holds one server record that Gson fills from the JSON keys named in @SerializedName, and lets
 * that record pass between Android components as a Parcelable. writeToParcel writes every field in
 * constructor order, and the private Parcel constructor, reached through CREATOR, reads them back
 * in that same order. Nested Product and Activator values are written and read through their own
 * Parcelable code. Helper methods turn the raw fields into display text: a title with a formatted
 * amount, and a formatted creation time.
 */
package com.calletia.app.android.data.model

import android.os.Parcel
import android.os.Parcelable
import com.calletia.app.android.util.extensions.getFormattedTime
import com.calletia.app.android.util.extensions.removeTrailingZero
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * canActivate and canDeactivate are non-null Booleans with no default, so every construction must
 * supply them. The last three fields carry no Gson annotations and are set by code or by
 * unparcelling.
 */
data class ServerResponse(
    @SerializedName("transaction_id")
    @Expose
    var transactionId: Int? = null,

    @SerializedName("serial")
    @Expose
    var serail: String? = null,

    @SerializedName("to_serial")
    @Expose
    var toSerial: String? = null,

    @SerializedName("product")
    @Expose
    var product: Product? = null,

    @SerializedName("status")
    @Expose
    var status: Int? = null,

    @SerializedName("status_text")
    @Expose
    var statusText: String? = null,

    @SerializedName("provider")
    @Expose
    var provider: String? = null,


    @SerializedName("can_activate")
    @Expose
    var canActivate: Boolean,

    @SerializedName("can_deactivate")
    @Expose
    var canDeactivate: Boolean,

    @SerializedName("activation_price")
    @Expose
    var activationPrice: Float? = null,

    @SerializedName("activation_type")
    @Expose
    var activationType: Int?,

    @SerializedName("activation_type_text")
    @Expose
    var activationTypeText: String?,

    @SerializedName("created_time")
    @Expose
    var createdTime: String?,

    @SerializedName("custom_text_two")
    @Expose
    var customTextTwo: String?,

    @SerializedName("custom_text_one")
    @Expose
    var customTextOne: String?,

    @SerializedName("logo_pos")
    @Expose
    var logoPos: String?,

    @SerializedName("count")
    @Expose
    var count: Int?,

    @SerializedName("id")
    @Expose
    var id: Int?,

    @SerializedName("original_amount")
    @Expose
    var originalAmount: Double?,

    @SerializedName("activator")
    @Expose
    var activator: Activator?,

    var cardNumber: String? = null,

    var toCardNumber: String? = null,

    var showBuyingPrice: Boolean?

) : Parcelable {
    // Nullable values are preceded by a presence flag (1 = present, 0 = null)
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) Product.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) parcel.readFloat() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) Activator.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    ) {
    }

    // The write order here is a contract with the private Parcel constructor, which reads each
    // value back only by its position. Adding, removing or reordering a field in one place but not
    // the other shifts every later read and corrupts the object. Each nullable Int, Float, Double,
    // Boolean or nested object is preceded by a 1 or 0 presence flag, and the reader checks that
    // flag before it reads a value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (transactionId != null) {
            parcel.writeInt(1)
            parcel.writeInt(transactionId!!)
        } else {
            parcel.writeInt(0)
        }
        // Strings go through writeString, which records null itself, so they need no separate
        // flag.
        parcel.writeString(serail)
        parcel.writeString(toSerial)
        if (product != null) {
            parcel.writeInt(1)
            // Product writes its own fields inline here, and Product.CREATOR on the read side must
            // consume exactly what this writes.
            product!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (status != null) {
            parcel.writeInt(1)
            parcel.writeInt(status!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(statusText)
        parcel.writeString(provider)
        // Non-null Booleans are written as 1 or 0 with no presence flag, matching the plain
        // readInt() != 0 in the constructor.
        parcel.writeInt(if (canActivate) 1 else 0)
        parcel.writeInt(if (canDeactivate) 1 else 0)
        if (activationPrice != null) {
            parcel.writeInt(1)
            parcel.writeFloat(activationPrice!!)
        } else {
            parcel.writeInt(0)
        }
        if (activationType != null) {
            parcel.writeInt(1)
            parcel.writeInt(activationType!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(activationTypeText)
        parcel.writeString(createdTime)
        parcel.writeString(customTextTwo)
        parcel.writeString(customTextOne)
        parcel.writeString(logoPos)
        if (count != null) {
            parcel.writeInt(1)
            parcel.writeInt(count!!)
        } else {
            parcel.writeInt(0)
        }
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        } else {
            parcel.writeInt(0)
        }
        if (originalAmount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(originalAmount!!)
        } else {
            parcel.writeInt(0)
        }
        if (activator != null) {
            parcel.writeInt(1)
            activator!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(cardNumber)
        parcel.writeString(toCardNumber)
        // A nullable Boolean takes two ints: first the presence flag, then 1 or 0 for the value.
        if (showBuyingPrice != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (showBuyingPrice!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    fun getTitleString(): String {
        // A product whose cardType is 3 shows only its bare title, and any amount is ignored.
        if (product?.cardType == 3) {
            return product?.title ?: ""
        } else {
            // Otherwise the title, a space, the currency symbol and the amount are joined. For
            // example, title "Card", symbol "$" and originalAmount 10.0 give "Card $" followed by
            // "10.0" as returned by removeTrailingZero.
            return if (originalAmount != null) {
                (product?.title ?: "") + " " + (product?.currencyData?.symbol) + (
                    originalAmount.toString()
                ).removeTrailingZero()
            } else {
                // With no amount, the title is used, or an empty string when there is no product
                // or title.
                product?.title ?: ""
            }
        }
    }

    // Returns null when createdTime is absent, and otherwise the string as reshaped by
    // getFormattedTime.
    fun getCreateTimeFormatted() : String?{
        if (createdTime != null) {
            return createdTime!!.getFormattedTime()
        }
        return null
    }

    fun getCheckShowingPrice() : String{
        return ""
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<ServerResponse> {

            override fun createFromParcel(parcel: Parcel): ServerResponse {
                return ServerResponse(parcel)
            }

            override fun newArray(size: Int): Array<ServerResponse?> {
                // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
