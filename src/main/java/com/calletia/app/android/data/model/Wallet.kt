/*
 * Holds one wallet record mapped from JSON by Gson, with derived display text and hand-written
 * Parcelable support. The getters turn the raw fields into UI strings: a sign flag, a formatted
 * time, an unsigned amount with its symbol, a per-type item line and a reference label. Parcelling
 * has a fixed order: writeToParcel writes the fields in declaration order, and the Parcel
 * constructor must read them back in that same order. Each nullable Int or nested object is
 * preceded by a 1/0 presence flag.
 */
package com.calletia.app.android.data.model

import android.os.Parcel
import android.os.Parcelable
import com.calletia.app.android.util.extensions.getFormattedTime
import com.calletia.app.android.util.extensions.removeTrailingZero
import com.google.gson.annotations.SerializedName
import kotlin.math.abs

data class Wallet(
        @SerializedName("id")
        var id: Int = 0,
        @SerializedName("amount")
        var amount: Double = 0.0,
        @SerializedName("amount_type")
        var amountType: Int? = null,
        @SerializedName("amount_type_text")
        var amountTypeText: String? = null,
        @SerializedName("transaction")
        var transaction: TransactionResult? = null,
        @SerializedName("digital_order")
        var digitalOrder: Order? = null,
        @SerializedName("wallet_type")
        var walletType: WalletType? = null,
        @SerializedName("description")
        var description: String? = null,
        @SerializedName("created_time")
        var createdTime: String? = null,
        @SerializedName("currency_data")
        var currencyData: Currency? = null,
        @SerializedName("related_exchange_data")
        var relatedExchangeData: RelatedExchangeData? = null,
        @SerializedName("user")
        var user: Int? = null
) : Parcelable {

    /**
     * Only strictly positive amounts give true; zero gives false, the same as a negative amount.
     */
    val amountState: Boolean
        get() = amount > 0

    /**
     * A null createdTime gives an empty string instead of calling the formatter.
     */
    val time: String
        get() = createdTime?.getFormattedTime() ?: ""

    /**
     * abs removes the sign, so the sign can only be read from amountState. For example, -12.5
     * becomes "12.5" before removeTrailingZero runs.
     */
    val amountString: String
        get() = "${currencyData?.symbol} ${abs(amount).toString().removeTrailingZero()}"

    val item: String
        get() {

            // The text depends on walletType's id. A null walletType, or any id other than 0, 1 or
            // 2, gives an empty string.
            return when (walletType?.id) {
                0 -> {
                    relatedExchangeData?.let {
                        // The inner let has no null check, so each toCurrencyData field is read
                        // with a safe call inside the template.
                        it.toCurrencyData.let {
                            "${it?.country} - ${it?.currency}(${it?.symbol}) Rate: ${relatedExchangeData?.rate.toString().removeTrailingZero()}"
                        }
                    } ?: ""
                }
                1 -> {
                    transaction?.product?.title ?: ""
                }

                2 -> {
                    // Only an order with exactly one item produces text. An empty or multi-item
                    // list gives "", and so does a null list.
                    digitalOrder?.orderItems?.let { list ->
                        if (list.size == 1) {
                            "${list[0].product.title} ${list[0].product.currencyData?.symbol ?: ""}${list[0].unitPrice.toString().removeTrailingZero()}"
                        } else {
                            ""
                        }
                    } ?: ""
                }

                else -> ""
            }
        }

    /**
     * Uses the wallet id when there is no digitalOrder, for example "REFID: 7"; otherwise it shows
     * the order's id.
     */
    val orderId: String
        get() = if (digitalOrder == null) "REFID: $id" else "Order Id: ${digitalOrder?.id}"

    /**
     * Arguments are read in writeToParcel's order, one per constructor parameter. Each presence
     * flag is read first, and a nonzero flag means the value follows in the stream.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readDouble(),
            if (parcel.readInt() != 0) parcel.readInt()
            else null,
            parcel.readString(),
            if (parcel.readInt() != 0) TransactionResult.CREATOR.createFromParcel(parcel)
            else null,
            if (parcel.readInt() != 0) parcelizeCreator<Order>().createFromParcel(parcel)
            else null,
            if (parcel.readInt() != 0) WalletType.CREATOR.createFromParcel(parcel)
            else null,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) Currency.CREATOR.createFromParcel(parcel)
            else null,
            if (parcel.readInt() != 0) RelatedExchangeData.CREATOR.createFromParcel(parcel)
            else null,
            if (parcel.readInt() != 0) parcel.readInt()
            else null)

    /**
     * Strings are written directly, because Parcel.writeString accepts null. Reordering or
     * dropping any write misaligns every later read in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeDouble(amount)
        amountType?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(amountTypeText)
        transaction?.let {
            parcel.writeInt(1)
            // Nested objects are written inline into the same parcel, so their own readers consume
            // bytes from the current position.
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        digitalOrder?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        walletType?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(description)
        parcel.writeString(createdTime)
        currencyData?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        relatedExchangeData?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        user?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a field named CREATOR to rebuild Wallet instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Wallet> {
        override fun createFromParcel(parcel: Parcel): Wallet {
            return Wallet(parcel)
        }

        override fun newArray(size: Int): Array<Wallet?> {
            return arrayOfNulls(size)
        }
    }
}
