/*
 * Holds one product as parsed from JSON by Gson and passes it between Android components as a
 * Parcelable. The `@Transient` fields `price`, `showingPrice` and `showBuyingPrice` are skipped by
 * Gson, so they must be set in code, but they still travel through the parcel. `writeToParcel` and
 * the private parcel constructor form a pair: each nullable field is written as a presence flag (1
 * or 0) and then its value only when present, and the constructor reads them back in exactly the
 * same order. `priceValueWithProfit` picks the price to show and applies a range ratio when buying
 * prices are enabled.
 */
package com.calletia.app.android.data.model

import android.os.Parcel
import android.os.Parcelable
import com.calletia.app.android.util.computeFinalPrice
import com.calletia.app.android.util.findRatioForSpecificPrice
import com.calletia.app.android.util.roundPrice
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * `priceRangesRatio`, `suggestions` and `showBuyingPrice` have no defaults, so every caller must
 * pass them, even as null.
 */
data class Product(
    @SerializedName("id")
    @Expose
    var id: Int? = null,
    @SerializedName("card_type")
    @Expose
    var cardType: Int? = null,
    @SerializedName("percent_profit")
    @Expose
    var percentProfit: Double? = null,
    @SerializedName("price_max")
    @Expose
    var priceMax: Float? = null,
    @SerializedName("price_fix")
    @Expose
    var priceFix: Float? = null,
    @SerializedName("price_min")
    @Expose
    var priceMin: Float? = null,
    @SerializedName("price_ranges_ratio")
    @Expose
    var priceRangesRatio: List<PriceRangesRatio>?,
    @SerializedName("suggestions")
    @Expose
    var suggestions: List<Suggestion>?,
    @SerializedName("title")
    @Expose
    var title: String? = null,
    @SerializedName("upc")
    @Expose
    var upc: String? = "",
    @SerializedName("image")
    @Expose
    var image: String? = "",
    @SerializedName("description")
    @Expose
    var description: String? = "",
    @SerializedName("currency_data")
    var currencyData: CurrencyData? = null,
    @Transient
    var price: Float? = null,
    @Transient
    var showingPrice: Float? = null,
    @Transient
    var showBuyingPrice: Boolean?
) : Parcelable {

    /**
     * Reads the fields in the same order that `writeToParcel` writes them. Adding, removing or
     * reordering a field on only one side shifts every later read.
     */
    private constructor(parcel: Parcel) : this(
        parcel.run {
            // A flag of 0 means the value was null and nothing follows it, so the value read is
            // skipped.
            if (readInt() != 0) readInt() else null
        },
        parcel.run {
            if (readInt() != 0) readInt() else null
        },
        parcel.run {
            if (readInt() != 0) readDouble() else null
        },
        parcel.run {
            if (readInt() != 0) readFloat() else null
        },
        parcel.run {
            if (readInt() != 0) readFloat() else null
        },
        parcel.run {
            if (readInt() != 0) readFloat() else null
        },
        parcel.run {
            // A list is stored as the flag, then the size, then each element in its own parcel
            // form. A flag of 0 gives null rather than an empty list.
            if (readInt() != 0) {
                val size = readInt()
                mutableListOf<PriceRangesRatio>().apply {
                    repeat(size) {
                        add(PriceRangesRatio.createFromParcel(parcel))
                    }
                }
            } else null
        },
        parcel.run {
            if (readInt() != 0) {
                val size = readInt()
                mutableListOf<Suggestion>().apply {
                    repeat(size) {
                        add(Suggestion.createFromParcel(parcel))
                    }
                }
            } else null
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.run {
            if (readInt() != 0) CurrencyData.createFromParcel(parcel) else null
        },
        parcel.run {
            if (readInt() != 0) readFloat() else null
        },
        parcel.run {
            if (readInt() != 0) readFloat() else null
        },
        parcel.run {
            // A Boolean is stored as the flag followed by 1 or 0, which keeps null, true and false
            // distinct.
            if (readInt() != 0) readInt() != 0 else null
        },
    )

    /**
     * When `priceMin` equals `priceMax` the base is `priceMax`; otherwise it is the transient
     * `price`. Both null also counts as equal. A ratio is applied to the base only when one is
     * found and `showBuyingPrice` is true; otherwise the base is returned, with null becoming 0f.
     * For example, with min=max=25 and `showBuyingPrice` false the result is 25. With min 10, max
     * 50 and a null `price`, the result is 0f.
     */
    fun priceValueWithProfit(): Float {
        // Null when `price` or `priceRangesRatio` is null, and the `?: run` branches then return
        // the raw base value.
        val dynamicPriceRange = price?.toFloat()?.let { priceRangesRatio?.findRatioForSpecificPrice(price = it) }
        return if(priceMin == priceMax) {
            dynamicPriceRange?.let {
                if(!it.isNullOrEmpty() && showBuyingPrice == true) {
                    priceMax?.roundPrice().computeFinalPrice(it, null)
                } else {
                    priceMax ?: 0f
                }
            } ?: run {
                priceMax ?: 0f
            }
        } else {
            dynamicPriceRange?.let {
                if(!it.isNullOrEmpty() && showBuyingPrice == true) {
                    price?.roundPrice().computeFinalPrice(it, null)
                } else {
                    price ?: 0f
                }
            } ?: run {
                price ?: 0f
            }
        }
    }

    /**
     * Returns the title alone for card type 3 or when no price is set. Otherwise it appends the
     * currency symbol and price, so "Gift", "$" and 25.0 give "Gift $25.0".
     */
    fun getTitleString():String{

        return if(cardType == 3 || price == null) title?:""
            else "$title ${currencyData?.symbol ?: ""}$price"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must stay in step with the private constructor; see the flag layout described there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            id?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: run {
                parcel.writeInt(0)
            }
            cardType?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: run {
                parcel.writeInt(0)
            }
            percentProfit?.let {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            } ?: run {
                parcel.writeInt(0)
            }
            priceMax?.let {
                parcel.writeInt(1)
                parcel.writeFloat(it)
            } ?: run {
                parcel.writeInt(0)
            }
            priceFix?.let {
                parcel.writeInt(1)
                parcel.writeFloat(it)
            } ?: run {
                parcel.writeInt(0)
            }
            priceMin?.let {
                parcel.writeInt(1)
                parcel.writeFloat(it)
            } ?: run {
                parcel.writeInt(0)
            }
            // Writes the flag, the size, then each element through its own `writeToParcel`, which
            // is the shape the constructor expects.
            priceRangesRatio?.let {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.iterator().forEach { priceRatio ->
                    priceRatio.writeToParcel(parcel, 0)
                }
            } ?: run {
                parcel.writeInt(0)
            }
            suggestions?.let {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.iterator().forEach { suggestionItem ->
                    suggestionItem.writeToParcel(parcel, 0)
                }
            } ?: run {
                parcel.writeInt(0)
            }
            // Strings take no presence flag because `Parcel.writeString` and `readString` carry
            // null themselves.
            writeString(title)
            writeString(upc)
            writeString(image)
            writeString(description)
            currencyData?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: run {
                parcel.writeInt(0)
            }
            price?.let {
                parcel.writeInt(1)
                parcel.writeFloat(it)
            } ?: run {
                parcel.writeInt(0)
            }
            showingPrice?.let {
                parcel.writeInt(1)
                parcel.writeFloat(it)
            } ?: run {
                parcel.writeInt(0)
            }
            // Writes the flag and then 1 for true or 0 for false.
            showBuyingPrice?.let {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            } ?: run {
                parcel.writeInt(0)
            }

        }
    }

    /**
     * Android finds a Parcelable's creator through a static field named `CREATOR`, which this
     * named companion object provides.
     */
    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(parcel)
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }

}
