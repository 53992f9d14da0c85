/*
 * Holds one crypto order as Gson reads it from JSON, and formats its amounts, fees, times and
 * contact details as display strings. It can also be passed in a Parcel. writeToParcel writes the
 * fields in one fixed order and the Parcel constructor reads them back in that same order. Each
 * nullable number, boolean or nested object is written as an int flag (1 if present, 0 if null)
 * followed by its value, while the strings are written directly.
 */
package com.calletia.app.android.data.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.calletia.app.android.R
import com.calletia.app.android.util.extensions.getFormattedTime
import com.calletia.app.android.util.extensions.removeTrailingZero
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class CryptoOrderResult(
    @Expose @SerializedName("can_pay") var canPay: Boolean? = null,
    @Expose @SerializedName("commission_percent") var commissionPercent: Double? = null,
    @Expose @SerializedName("commission_price") var commissionPrice: Double? = null,
    @Expose @SerializedName("created_time") var createdTime: String? = null,
    @Expose @SerializedName("crypto_amount") var cryptoAmount: Float? = null,
    @Expose @SerializedName("crypto_currency_data") var cryptoCurrencyData: CryptoCurrencyData? = null,
    @Expose @SerializedName("currency_data") var currencyData: MyCurrencyData? = null,
    @Expose @SerializedName("id") var id: Int? = null,
    @Expose @SerializedName("is_used") var isUsed: Boolean? = null,
    @Expose @SerializedName("network_fee") var networkFee: Double? = null,
    @Expose @SerializedName("crypto_price") var cryptoPrice: Double? = 0.0,
    @Expose @SerializedName("price") var price: Double? = null,
    @Expose @SerializedName("requested_price") var requestedPrice: Double? = null,
    @Expose @SerializedName("status") var status: Int? = null,
    @Expose @SerializedName("status_text") var statusText: String? = null,
    @Expose @SerializedName("crypto_wallet") var cryptoWallet: String? = null,
    @Expose @SerializedName("phone") var phone: String? = null,
    @Expose @SerializedName("email") var email: String? = null,
    @Expose @SerializedName("whatsapp") var whatsapp: String? = null,
) : Parcelable {
    /**
     * The reads here must match writeToParcel step for step. If a flag is 0, the value read is
     * null, so an order whose cryptoPrice was null comes back null rather than taking the 0.0
     * default.
     */
    constructor(parcel: Parcel) : this(
        canPay = parcel?.readInt()?.takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        commissionPercent = parcel?.readInt()?.takeIf { it != 0 }?.let { parcel.readDouble() },
        commissionPrice = parcel?.readInt()?.takeIf { it != 0 }?.let { parcel.readDouble() },
        createdTime = parcel?.readString(),
        cryptoAmount = parcel?.readInt()?.takeIf { it != 0 }?.let { parcel.readFloat() },
        cryptoCurrencyData = parcel?.readInt()?.takeIf { it != 0 }?.let { CryptoCurrencyData.CREATOR.createFromParcel(parcel) },
        currencyData = parcel?.readInt()?.takeIf { it != 0 }?.let { parcelizeCreator<MyCurrencyData>().createFromParcel(parcel) },
        id = parcel?.readInt()?.takeIf { it != 0 }?.let { parcel.readInt() },
        isUsed = parcel?.readInt()?.takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        networkFee = parcel?.readInt()?.takeIf { it != 0 }?.let { parcel.readDouble() },
        cryptoPrice = parcel?.readInt()?.takeIf { it != 0 }?.let { parcel.readDouble() },
        price = parcel?.readInt()?.takeIf { it != 0 }?.let { parcel.readDouble() },
        requestedPrice = parcel?.readInt()?.takeIf { it != 0 }?.let { parcel.readDouble() },
        status = parcel?.readInt()?.takeIf { it != 0 }?.let { parcel.readInt() },
        statusText = parcel?.readString(),
        cryptoWallet = parcel?.readString(),
        phone = parcel?.readString(),
        email = parcel?.readString(),
        whatsapp = parcel?.readString(),
    )

    /**
     * Uses every default, so all fields are null except cryptoPrice, which is 0.0.
     */
    constructor() : this(price = null)

    /**
     * These plain templates join the symbol and the Double's toString, for example "$" and 2.5
     * give "$2.5"; a null symbol or value shows up as the text "null".
     */
    fun getCommissionPriceString(): String {
        return "${currencyData?.symbol}$commissionPrice"
    }

    fun getBtcPriceWithSymbol(): String {
        return "${currencyData?.symbol}${cryptoPrice}"
    }

    fun getPriceString(): String {
        return "${currencyData?.symbol}${price}"
    }

    fun getPurchaseAmountString(): String {
        return "${currencyData?.symbol}${requestedPrice}"
    }

    /**
     * Returns an empty string when context is null; removeTrailingZero is applied to the price
     * text before it goes into the resource format.
     */
    fun getPriceWithSymbol(context: Context?): String {
        return context?.getString(R.string.crypto_amount_value, currencyData?.symbol.toString(),
            price.toString().removeTrailingZero()) ?: ""
    }

    /**
     * The Float goes through its own toString before BigDecimal, so 0.1f stays "0.1" instead of
     * the longer binary expansion the widened double would show.
     */
    fun getCryptoAmountWithSymbol(context: Context?): String {
        return context?.getString(R.string.crypto_amount,
            cryptoAmount?.let { BigDecimal(it.toString()) }.toString().removeTrailingZero()) ?: ""
    }

    /**
     * Returns an empty string when createdTime is null; otherwise the getFormattedTime extension
     * handles the parsing.
     */
    fun getCreatedTimeString(): String {
        return createdTime?.getFormattedTime() ?: ""
    }

    /**
     * Appends a percent sign to the raw Double, so 1.5 becomes "1.5%" inside the resource text.
     */
    fun getCommissionTextString(context: Context?): String {
        return context?.getString(R.string.composition,
            "$commissionPercent%") ?: ""
    }

    // Cut to 10 characters, or kept whole when shorter
    fun getNetworkFeeString(): String {
        // toPlainString undoes scientific notation: 0.00012 prints as "1.2E-4" as a Double, but
        // comes out as "0.00012". A null fee becomes the four-character text "null".
        val networkFeeText = networkFee?.let { BigDecimal(it.toString()).toPlainString() }.toString()
        return networkFeeText
            .substring(0, if (networkFeeText.length >= 10) 10 else networkFeeText.length)
    }

    /**
     * Unlike the fee, this uses BigDecimal.toString and applies no length cut.
     */
    fun getCryptoAmountString(): String {
        return cryptoAmount?.let { BigDecimal(it.toString()) }.toString()
    }

    /**
     * The id is given to the format as text, so a null id appears as "null".
     */
    fun getCryptoId(context: Context?): String {
        return context?.getString(R.string.crypto_order_id, id.toString()) ?: ""
    }

    fun getCryptoStatus(context: Context?): String {
        return context?.getString(R.string.crypto_status_value, statusText.toString()) ?: ""
    }

    /**
     * Picks the first non-empty contact in the order phone, then WhatsApp, then email; returns an
     * empty string if all three are missing.
     */
    fun getContactInfoSimply() : String = when {
        phone.isNullOrEmpty().not() -> phone.toString()
        whatsapp.isNullOrEmpty().not() -> whatsapp.toString()
        email.isNullOrEmpty().not() -> email.toString()
        else -> ""
    }

    /**
     * Returns 0 because the object writes no file descriptors into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nested objects are written through their own writeToParcel after the presence flag, so the
     * constructor's creator calls can read them back in place.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        canPay?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        commissionPercent?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        commissionPrice?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(createdTime)
        cryptoAmount?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: parcel.writeInt(0)
        cryptoCurrencyData?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        currencyData?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        isUsed?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        networkFee?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        cryptoPrice?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        price?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        requestedPrice?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        status?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(statusText)
        parcel.writeString(cryptoWallet)
        parcel.writeString(phone)
        parcel.writeString(email)
        parcel.writeString(whatsapp)
    }

    /**
     * The companion object is named CREATOR, so Android's Parcel machinery can find the creator
     * under the field name it looks up.
     */
    companion object CREATOR : Parcelable.Creator<CryptoOrderResult> {
        override fun createFromParcel(parcel: Parcel): CryptoOrderResult {
            return CryptoOrderResult(parcel)
        }

        /**
         * The array starts as all nulls, and the Parcel code fills the slots itself.
         */
        override fun newArray(size: Int): Array<CryptoOrderResult?> {
            return arrayOfNulls(size)
        }
    }
}
