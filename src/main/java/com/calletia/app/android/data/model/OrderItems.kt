/*
 * Order line item that Gson maps from JSON and that Android passes between components as a
 * Parcelable. writeToParcel and the Parcel constructor must keep the same field order, with a 1/0
 * presence flag before id, productPercentPrice and resellerPrice. The string helpers put the
 * product's currency symbol, or nothing, before prices formatted for display.
 */
package com.calletia.app.android.data.model

import android.os.Parcel
import android.os.Parcelable
import com.calletia.app.android.util.extensions.removeTrailingZero
import com.google.gson.annotations.SerializedName
import java.text.NumberFormat

data class OrderItems(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("product") var product: Product,
    @SerializedName("product_percent_price") var productPercentPrice: ProductPercentPrice? = null,
    @SerializedName("item_count") var itemCount: Int,
    @SerializedName("unit_price") var unitPrice: Double,
    @SerializedName("seller_price") var sellerPrice: Double,
    @SerializedName("reseller_price") var resellerPrice: Double? = null,
    @SerializedName("created_time") var createdTime: String? = null
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel wrote them; a flag of 0 means the value was
     * absent and nothing else follows for that field.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        Product.createFromParcel(parcel),
        if (parcel.readInt() != 0) parcelizeCreator<ProductPercentPrice>().createFromParcel(parcel) else null,
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        parcel.readString()
    )

    /**
     * Multiplies itemCount by sellerPrice and formats the result with the default-locale
     * NumberFormat, so 3 × 2.5 gives "$7.5" in a US locale with a "$" symbol.
     */
    fun getTotalPrice():String {
        return ("${product.currencyData?.symbol ?: ""}${NumberFormat.getInstance().format(itemCount*sellerPrice)}")

    }
    fun getSellerPriceString():String {
        return ("${product.currencyData?.symbol ?: ""}${NumberFormat.getInstance().format(sellerPrice)}")

    }
    fun getTitleString():String {
        // A null or empty percent title leaves two spaces after the product title; otherwise "
        // title " follows it, as in "Tea 10% $". The symbol is then followed by unitPrice's
        // toString passed through removeTrailingZero.
        return ("${product.title} ${if((productPercentPrice?.title.isNullOrEmpty())) " " else "" + productPercentPrice?.title+" "}${product.currencyData?.symbol ?: ""}${unitPrice.toString().removeTrailingZero()}")

    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        } else {
            parcel.writeInt(0)
        }
        // product is non-null, so it is written with no presence flag.
        product.writeToParcel(parcel, 0)
        if (productPercentPrice != null) {
            parcel.writeInt(1)
            productPercentPrice!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(itemCount)
        parcel.writeDouble(unitPrice)
        parcel.writeDouble(sellerPrice)
        if (resellerPrice != null) {
            parcel.writeInt(1)
            parcel.writeDouble(resellerPrice!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(createdTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderItems> {
        override fun createFromParcel(parcel: Parcel): OrderItems {
            return OrderItems(parcel)
        }

        override fun newArray(size: Int): Array<OrderItems?> {
            return arrayOfNulls(size)
        }
    }
}
