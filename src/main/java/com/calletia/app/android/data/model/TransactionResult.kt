/*
 * Holds one transaction record that Gson fills from the JSON keys named in the SerializedName
 * annotations, and lets it move between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must walk the fields in the same order. Each nullable Int, Double, Boolean or
 * nested object is preceded by an int flag, 1 for present and 0 for null, while strings go
 * straight through writeString and readString. Nested Activator and Product values are written and
 * read by their own Parcelable code inside the same stream. getTime, getPrice and getTitleString
 * turn raw fields into display text and fall back to an empty string where data is missing.
 */
package com.calletia.app.android.data.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.calletia.app.android.R
import com.calletia.app.android.util.extensions.getFormattedTime
import com.calletia.app.android.util.extensions.removeTrailingZero
import com.google.gson.annotations.SerializedName
import java.text.NumberFormat

data class TransactionResult(

    @field:SerializedName("id")
    var id: Int? = null,

    @field:SerializedName("activator")
    var activator: Activator? = null,

    @field:SerializedName("serial")
    var serial: String? = null,

    @field:SerializedName("to_serial")
    var toSerial: String? = null,

    @field:SerializedName("transaction_id")
    var transactionId: String? = null,

    @field:SerializedName("product")
    var product: Product? = null,

    @field:SerializedName("status")
    var status: Int? = null,

    @field:SerializedName("status_text")
    var statusText: String? = null,

    @field:SerializedName("created_time")
    var createdTime: String? = null,

    @field:SerializedName("provider")
    var provider: String? = null,

    @field:SerializedName("amount")
    var amount: Double? = null,

    @field:SerializedName("original_amount")
    var originalAmount: Double? = null,

    @field:SerializedName("count")
    var count: Int? = null,

    @field:SerializedName("activation_type")
    var activationType: Int? = null,

    @field:SerializedName("activation_type_text")
    var activationTypeText: String? = null,

    @field:SerializedName("can_activate")
    var canActivate: Boolean? = null,

    @field:SerializedName("can_deactivate")
    var canDeactivate: Boolean? = null
) : Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them; each readInt() != 0 consumes
     * the presence flag before the value, so adding or reordering a field on only one side shifts
     * every later read.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) Activator.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) Product.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    )

    /**
     * Formats createdTime through the getFormattedTime extension, and gives empty text when the
     * time is missing.
     */
    fun getTime(): String {
        return this.createdTime?.getFormattedTime() ?: ""
    }

    /**
     * Returns an empty string when context is null. A null amount is shown as empty text, and a
     * null currency symbol becomes the text "null" through toString().
     */
    fun getPrice(context: Context?): String {
        // The amount is formatted with the default locale's NumberFormat, so 1234.5 becomes
        // "1,234.5" in a US locale, and is then inserted with the symbol into the price_value
        // string resource.
        return context?.getString(
            R.string.price_value,
            this.product?.currencyData?.symbol.toString(),
            this.amount?.let { NumberFormat.getInstance().format(it) } ?: ""
        ) ?: ""
    }

    /**
     * The title ends with the symbol and originalAmount only when originalAmount is set and
     * cardType is not 3; amount is never used here.
     */
    fun getTitleString(): String {
        // Card type 3 shows only the product title
        if (this.product?.cardType == 3) {
            return product?.title ?: ""
        }
        if (this.originalAmount != null) {
            // An originalAmount of 10.0 is first rendered as "10.0" by toString before
            // removeTrailingZero receives it.
            return (product?.title ?: "") + " " + product?.currencyData?.symbol + originalAmount.toString().removeTrailingZero()
        }
        return product?.title ?: ""
    }

    /**
     * The companion named CREATOR is the static CREATOR field that the Parcelable framework looks
     * up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<TransactionResult> {
        override fun createFromParcel(parcel: Parcel): TransactionResult {
            return TransactionResult(parcel)
        }

        override fun newArray(size: Int): Array<TransactionResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are reported.
        return 0
    }

    /**
     * The flags argument is not passed on; nested objects are written with 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            this@TransactionResult.id?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            this@TransactionResult.activator?.let {
                writeInt(1)
                it.writeToParcel(this, 0)
            } ?: writeInt(0)
            writeString(this@TransactionResult.serial)
            writeString(this@TransactionResult.toSerial)
            writeString(this@TransactionResult.transactionId)
            this@TransactionResult.product?.let {
                writeInt(1)
                it.writeToParcel(this, 0)
            } ?: writeInt(0)
            this@TransactionResult.status?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeString(this@TransactionResult.statusText)
            writeString(this@TransactionResult.createdTime)
            writeString(this@TransactionResult.provider)
            this@TransactionResult.amount?.let {
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)
            this@TransactionResult.originalAmount?.let {
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)
            this@TransactionResult.count?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            this@TransactionResult.activationType?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeString(this@TransactionResult.activationTypeText)
            // Booleans take two ints: the presence flag, then 1 for true or 0 for false, which
            // matches readInt() != 0 on the read side.
            this@TransactionResult.canActivate?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            this@TransactionResult.canDeactivate?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
        }
    }


}
