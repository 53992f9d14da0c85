/*
 * Models a gift card product that arrives from JSON through Gson and travels between Android
 * components as a Parcelable. The @SerializedName fields come from the server. The @Transient
 * fields hold client state such as the chosen price, suggestion, count and display flags; Gson
 * skips them, but the parcel still carries them. The pricing and label methods first find the
 * ratio entries for the current price, or for the min/max range, with findRatioForSpecificPrice or
 * findRatioForRangePrice. They then format through computeFinalPrice and removeTrailingZero, and
 * showingPrice, showBuyingPrice, canWritePrice and cardType decide which figure is shown.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order.
 */
package com.calletia.app.android.data.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import com.calletia.app.android.R
import com.calletia.app.android.util.AppConstant
import com.calletia.app.android.util.computeFinalPrice
import com.calletia.app.android.util.findRatioForRangePrice
import com.calletia.app.android.util.findRatioForSpecificPrice
import com.calletia.app.android.util.roundPrice
import com.calletia.app.android.util.extensions.removeTrailingZero
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The fields split into two groups. The first group ends at sku and is filled from JSON. The group
 * after it starts with a default or client-set value and is changed by screens. preOrder and
 * canWritePrice have no default, so every caller of the primary constructor must pass them, as
 * must isUserSetPreOrder. priceMin equal to priceMax marks a fixed-price card, and that includes
 * both being null. price is the amount the user picked, and it drives most range lookups.
 */
data class EGift(
    /*
    EGift.id
    */
    @SerializedName("id")
    var id: Int = -1,
    /*
    EGift.title
    */
    @SerializedName("title")
    var title: String? = null,
    /*
    EGift.upc
    */
    @SerializedName("upc")
    var upc: String? = null,
    /*
    EGift.image
    */
    @SerializedName("image")
    var image: String? = null,
    /*
    EGift.provider
    */
    @SerializedName("provider")
    var provider: Provider? = null,
    /*
    EGift.description
    */
    @SerializedName("description")
    var description: String? = null,
    /*
    EGift.active
    */
    @SerializedName("active")
    var active: Boolean? = null,
    /*
    EGift.isFeatured
    */
    @SerializedName("is_featured")
    var isFeatured: Boolean? = null,
    /*
    EGift.cardType
    */
    @SerializedName("card_type")
    var cardType: Int? = null,

    /*
    EGift.preOrder
    */
    @SerializedName("pre_order")
    var preOrder: Boolean,
    /*
    EGift.currencyData
    */
    @SerializedName("currency_data")
    var currencyData: Currency? = null,

    @SerializedName("suggestions")
    val suggestions: List<Suggestion>? = null,
    @SerializedName("price_max")
    val priceMax: Float? = null,
    @SerializedName("price_min")
    val priceMin: Float? = null,
    @SerializedName("price_fix")
    val priceFix: Float? = null,
    @SerializedName("price_ranges_ratio")
    val priceRangesRatio: List<PriceRangesRatio>? = null,
    @SerializedName("available_cards_text")
    var availableCardsText: String? = null,
    @SerializedName("percent_profit")
    val percentProfit: Double? = null,
    @SerializedName("hide_range")
    val hideRange: Boolean? = null,
    @SerializedName("super_immediate")
    val superImmediate: Boolean? = null,
    @SerializedName("limit_price")
    val limitPrice: Float? = null,
    @SerializedName("limit_quantity")
    val limitQuantity: Int? = null,
    @SerializedName("sku")
    val sku: String? = null,

    @Transient
    var suggestionId: Int = 0,
    @Transient
    var suggestionTitle: String? = "",
    @Transient
    var suggestionUpc: String? = null,
    @Transient
    var suggestionPriceFix: Float? = null,
    @Transient
    var isFavorite: Boolean? = null,
    @Transient
    var availableCards: Int = 0,
    @Transient
    var showingPrice: ShowingPrice? = null,
    @Transient
    var price: Float? = null,
    @Transient
    var count: Int = 0, @Transient
    var canWritePrice: Boolean,
    @Transient
    var isUserSetPreOrder: Boolean,
    @Transient
    var showBuyingPrice: Boolean? = true
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EGift> {
            override fun createFromParcel(parcel: Parcel): EGift {
                // Delegates to the secondary constructor, which reads the fields back in
                // writeToParcel order.
                return EGift(parcel)
            }

            override fun newArray(size: Int): Array<EGift?> {
                return arrayOfNulls(size)
            }
        }
    }

    // cardType 3 always shows the bare title, and so does a card whose price the user can type or
    // that has no price yet. Any other card appends the suggestion title, except on cardType 1 or
    // when the suggestion title is blank. It then appends the currency symbol and the price text.
    // For example, title "Card", suggestion "Gold", symbol "$" and a set price give "Card Gold $"
    // followed by the price.
    fun getTitleString(): String {
        return if (cardType == 3) {
            title.toString()
        } else {
            if (canWritePrice || price == null) {
                title.toString()
            } else {
                Log.d("ResponseModel", "getTitleString: $suggestionTitle $cardType")
                "$title ${if (suggestionTitle.isNullOrEmpty() || cardType == 1) "" else "$suggestionTitle "}${currencyData?.symbol}${price.toString().removeTrailingZero()}"
            }
        }
    }

    // Returns the number to charge or show. range is empty or null whenever price is null, because
    // the lookup is keyed on price. When showingPrice exists and showBuyingPrice is false, that
    // display price wins. Otherwise the raw price is used unless showBuyingPrice is true and a
    // ratio range was found. In that case the rounded base goes through computeFinalPrice with the
    // suggestion's fee, or the card's own fee when the suggestion has none.
    fun priceValueWithProfit(): Float {
        val range = price?.let { priceOfProduct ->
            priceRangesRatio?.let { ratios -> ratios.findRatioForSpecificPrice(priceOfProduct) }
        }
        var priceOfProducts: Float? = null
        var number = 0f
        when {
            (priceMin == priceMax) -> {
                if (priceMax != null)
                    // A fixed-price card uses priceMax as its base, not the user price.
                    priceOfProducts = priceMax.roundPrice()
                number =
                    if (showingPrice != null && showBuyingPrice == false)
                        showingPrice?.price ?: 0f
                    else {
                        // showBuyingPrice null counts as not true here. For example, with priceMin
                        // = priceMax = 50 and price unset, range is null, so the result is 50 even
                        // when showBuyingPrice is true.
                        if (range.isNullOrEmpty() || showBuyingPrice != true) {
                            priceMax ?: 0f
                        } else
                            priceOfProducts.computeFinalPrice(
                                range,
                                suggestionPriceFix ?: priceFix
                            )
                    }


            }


            else -> {
                if (price != null)
                    priceOfProducts = price?.roundPrice()

                number =
                    if (showingPrice != null && showBuyingPrice == false)
                        showingPrice?.price ?: 0f
                    else {
                        if (showBuyingPrice != true || range.isNullOrEmpty()) {
                            // Returns early with the same value number would have taken. A range
                            // card with no price yields 0.
                            return price ?: 0f
                        } else
                            priceOfProducts.computeFinalPrice(
                                range,
                                suggestionPriceFix ?: priceFix
                            )
                    }

            }
        }

        return number
    }

    // Builds the price label, and the first matching rule decides it. A writable or cardType 1
    // card with a real range and no chosen price shows "min - max" with the currency symbol on
    // each end. Next, any case where no ratio matches the current price returns "", and that
    // covers every case where price is null.
    fun priceString(): String {
        val range = price?.let { priceOfProduct ->
            priceRangesRatio?.let { ratios -> ratios.findRatioForSpecificPrice(priceOfProduct) }
        }
        return if ((canWritePrice || cardType == 1) && priceMin != priceMax && price == null) {
            "${currencyData?.symbol}${priceMin.toString().removeTrailingZero()} - ${currencyData?.symbol}${priceMax.toString().removeTrailingZero()}"
        } else {
            if (range.isNullOrEmpty())
                return ""
            var priceOfProducts: Float? = null
            // The currency follows the same choice as the amount, so a display price is never
            // paired with the buying currency.
            val currency =
                if (showingPrice != null && showBuyingPrice == false) showingPrice?.showingCurrency?.symbol else currencyData?.symbol

            return if (priceMin == priceMax) {
                // cardType 1 and 4 never apply the ratio. They show priceMax or the display price,
                // but only after a ratio for price was found above.
                if (cardType == 1 || cardType == 4) {
                    "$currency" + (if (showingPrice != null && showBuyingPrice == false)
                        showingPrice?.price.toString().removeTrailingZero()
                    else
                        priceMax.toString().removeTrailingZero())
                } else {
                    if (priceMax != null) {
                        priceOfProducts = priceMax?.roundPrice()
                    }
                    "$currency${if (showingPrice != null && showBuyingPrice == false)
                        showingPrice?.price.toString().removeTrailingZero()
                    else if (showBuyingPrice == true) {
                        priceOfProducts.computeFinalPrice(range, suggestionPriceFix ?: priceFix).toString()
                    } else {
                        priceMax.toString().removeTrailingZero()
                    }}"
                }
            } else {
                // A range card rounds the user price before applying the ratio.
                if (price != null) {
                    priceOfProducts = price?.roundPrice()
                }
                "$currency${(if (showingPrice != null && showBuyingPrice == false)
                    showingPrice?.price.toString().removeTrailingZero()
                else if (showBuyingPrice == true) {
                    priceOfProducts.computeFinalPrice(range, suggestionPriceFix ?: priceFix)
                } else {
                    price?.toString()?.removeTrailingZero()
                }).toString().removeTrailingZero()}"
            }
        }
    }


    // Returns "" when the ratio list, priceMin or priceMax is null, or when the card carries a
    // non-zero fixed fee. Otherwise only the first ratio entry matched for the min/max range is
    // read. A ratio above 1 becomes an over-value percent and a ratio below 1 becomes a discount
    // percent. A ratio of exactly 1 gives "", and so does a null context.
    fun discountString(context: Context?): String {
        val range =
            (priceRangesRatio ?: return "").findRatioForRangePrice(priceMin ?: return "", priceMax ?: return "")
        return if (priceFix != null && priceFix != 0f)
            ""
        else {
            if (!range.isNullOrEmpty() && range[0].ratio != null) {

                return if ((range[0].ratio ?: 0f) > 1f)
                    context?.getString(
                        R.string.over_value,
                        "${BigDecimal(range[0].ratio.toString()).subtract(BigDecimal(1f.toString()))
                            .multiply(
                                BigDecimal(100f.toString())
                            ).divide(BigDecimal(1f.toString()), RoundingMode.HALF_EVEN).toString().removeTrailingZero()}%"
                    ) ?: ""

                else {
                    // For ratio 0.9: 1.0 - 0.9 = 0.1, and 0.1 × 100.0 = 10.00, which is then shown
                    // as the discount value.
                    if ((range[0].ratio ?: 0f) < 1f)
                        context?.getString(
                            R.string.discount_value,
                            "${
                                BigDecimal(1f.toString()).subtract(
                                    BigDecimal(
                                        (range[0].ratio
                                            ?: 0f).toString()
                                    )
                                ).multiply(
                                    BigDecimal(100f.toString())
                                ).divide(BigDecimal(1f.toString()), RoundingMode.HALF_EVEN).toString()
                                    .removeTrailingZero()
                            }%"
                        ) ?: ""
                    else
                        ""
                }
            } else
                ""
        }
    }

    // Any of the four conditions is enough. A negative availableCards also counts as available
    // because only zero is excluded.
    fun isProductAvailable(): Boolean =
        preOrder || cardType == 1 || availableCards != 0 || canWritePrice

    // Counts the ratio entries that match, with inclusive bounds and null bounds read as 0. A
    // fixed-price card whose price equals priceMin is checked on priceMin, and a null price equals
    // priceMin only when priceMin is 0. With no price and not fixed, every entry counts. Otherwise
    // price itself is checked. For example, a single entry 10..50 with price 60 counts 0, so the
    // result is false unless the price is writable and the list is non-empty.
    fun isRatioProvided(): Boolean {
        val list =
            priceRangesRatio?.count {
                when {
                    priceMin == priceMax && priceMin != null && priceMin == (price ?: 0f) -> {
                        priceMin!! >= (it.priceMin ?: 0f) && priceMin!! <= (it.priceMax ?: 0f)
                    }
                    price == null -> true
                    else ->
                        price!! >= (it.priceMin ?: 0f) && price!! <= (it.priceMax ?: 0f)
                }
            } ?: 0
        return list > 0 || (canWritePrice && !priceRangesRatio.isNullOrEmpty())
    }

    // False only for a card with a writable price that is neither pre-order nor cardType 1.
    fun isPreOrderAvailable(): Boolean =
        !canWritePrice || preOrder || cardType == 1


    // A null superImmediate counts as false.
    fun isSupperImmediate(): Boolean = superImmediate == true

    // Requires a matching ratio, a type other than 1 and 4, and no stock. A zero count qualifies
    // on its own, but a negative count also needs preOrder. For example, availableCards -1 with
    // preOrder false gives false.
    fun isAvailableCardTextNeeded(): Boolean {
        return (
                isRatioProvided()
                        && cardType != 1
                        && cardType != 4
                        && availableCards <= 0
                        && (preOrder || availableCards == 0))
    }

    fun getPriceMinString() = priceMin.toString().removeTrailingZero()
    fun getPriceMaxString() = priceMax.toString().removeTrailingZero()


    // Shows no_buying_price when the chosen price has no ratio, unless the price is writable and
    // ratios exist. Otherwise the server's availableCardsText appears when the price is writable,
    // the card is not pre-order or a price is set, and the card is not super immediate. Any other
    // case gives "".
    fun getAvailableCardsTextString(context: Context?): String {
        val range = price?.let { priceOfProduct ->
            priceRangesRatio?.let { ratios -> ratios.findRatioForSpecificPrice(priceOfProduct) }
        }
        return if (range.isNullOrEmpty() && !(canWritePrice && !priceRangesRatio.isNullOrEmpty()))
            context?.getString(R.string.no_buying_price) ?: ""
        else if ((canWritePrice || !preOrder || price != null) && superImmediate != true)
            availableCardsText ?: ""
        else
            ""
    }

    // Any null among the ratio list, or priceMin and priceMax when price is unset, ends the method
    // with "" before any range exists.
    fun getPriceFixString(context: Context?): String {
        val range =
            if (price != null)
                (priceRangesRatio ?: return "").findRatioForSpecificPrice(price ?: return "")
            else
                (priceRangesRatio ?: return "").findRatioForRangePrice(
                    priceMin ?: return "",
                    priceMax ?: return ""
                )
        // The checks run in order. With no fee at all, no matching range, or no price while buying
        // prices are hidden, the result is "".
        return when {
            suggestionPriceFix == null && priceFix == null -> ""
            range.isNullOrEmpty() || (price == null && showBuyingPrice != true) -> ""
            else -> {
                // The local priceFix shadows the property, and a suggestion's fee takes precedence
                // over the card's.
                val priceFix = suggestionPriceFix ?: priceFix
                if (priceFix == null)
                    ""
                else when {
                    priceFix == 0f -> ""
                    // computeFinalPrice runs on a base of 0f with the fee. A fixed-price card gets
                    // the plain activation_fee text, and a writable price gets the
                    // activation_fee_included text.
                    !canWritePrice -> {
                        context?.getString(
                            R.string.activation_fee,
                            "${currencyData?.symbol}",
                            0f.computeFinalPrice(range, priceFix).toString()
                        ) ?: ""
                    }
                    else -> {
                        context?.getString(
                            R.string.activation_fee_included,
                            "${currencyData?.symbol}",
                            0f.computeFinalPrice(range, priceFix).toString()
                        ) ?: ""
                    }
                }
            }
        }
    }

    // Any one of three clauses makes the fee or stock line visible: a non-empty fee text, a needed
    // available-cards text, or no matching ratio.
    fun fixPriceStringVisibility(context: Context?): Boolean {

        return ((suggestionPriceFix != null || priceFix != null) && getPriceFixString(context)
            .isNotEmpty()
                || isAvailableCardTextNeeded() || !isRatioProvided())

    }

    // Calls exactly one of the two callbacks. A null price always fails first. The total is price
    // × quantity in BigDecimal, compared against limitPrice, and a null or zero limit disables
    // that check. The quantity limit is tested only when the price check passes. For example,
    // price 25, quantity 5 and limitPrice 100 give 125 > 100, so PriceError is raised and the
    // quantity limit is never looked at. A total equal to the limit passes.
    fun checkPriceAndQuantity(
        price: Float?,
        symbol: String?,
        quantity: Int,
        onAllow: () -> Unit,
        onError: (AppConstant.LimitError) -> Unit
    ) {
        if (price == null) {
            onError(AppConstant.LimitError.PriceNotValidError)
        } else {
            if (limitPrice != null && limitPrice != 0f) {
                if (BigDecimal(price.toString()).multiply(
                        BigDecimal.valueOf(
                            quantity.toLong()
                        )
                    ) > BigDecimal(limitPrice.toString())
                ) {
                    onError(AppConstant.LimitError.PriceError(limitPrice, symbol))

                } else {
                    if (limitQuantity != null && limitQuantity != 0 && quantity > limitQuantity) {
                        onError(AppConstant.LimitError.QuantityError(limitQuantity))
                    } else
                        onAllow.invoke()
                }
            } else {
                if (limitQuantity != null && limitQuantity != 0 && quantity > limitQuantity) {
                    onError(AppConstant.LimitError.QuantityError(limitQuantity))
                } else
                    onAllow.invoke()
            }
        }

    }

    // Kotlin evaluates the arguments left to right, so each read consumes the parcel in the order
    // writeToParcel wrote it. A nullable field starts with a presence int, where 0 means null. A
    // nullable Boolean then has a second int for its value. A list has a presence int, its size,
    // and then each item. Adding, removing or reordering a field here must be mirrored exactly in
    // writeToParcel, or every later field is misread.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Provider.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else Currency.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ArrayList<Suggestion>().apply {
            // The size was written just before the items, so it tells how many Suggestion entries
            // to read.
            val count = parcel.readInt()
            repeat(count) {
                add(Suggestion.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else ArrayList<PriceRangesRatio>().apply {
            val count = parcel.readInt()
            repeat(count) {
                add(PriceRangesRatio.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),

        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readFloat() else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readInt(),
        if (parcel.readInt() == 0) null else ShowingPrice.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) parcel.readFloat() else null,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    )

    // Writes the fields in declaration order, including the @Transient client state, so a
    // parcelled copy keeps the chosen price, count and flags. Each nullable value gets a 1/0
    // presence int before its payload, and a nullable Boolean is stored as presence plus a 0/1
    // value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(upc)
        parcel.writeString(image)

        provider?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        parcel.writeString(description)

        active?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        isFeatured?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        cardType?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        // preOrder is non-null, so it goes out as one int with no presence flag, matching the
        // single readInt on the read side.
        parcel.writeInt(if (preOrder) 1 else 0)

        currencyData?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }


        // The size must precede the items because the reader uses it to know how many to read.
        suggestions?.let {
            parcel.writeInt(1)

            parcel.writeInt(it.size)

            it.forEach { suggestion ->
                suggestion.writeToParcel(parcel, 0)

            }
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        priceMax?.let {
            parcel.writeInt(1)

            parcel.writeFloat(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        priceMin?.let {
            parcel.writeInt(1)

            parcel.writeFloat(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        priceFix?.let {
            parcel.writeInt(1)

            parcel.writeFloat(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        // Uses the same presence, size and items layout as suggestions, read back by the
        // PriceRangesRatio branch.
        priceRangesRatio?.let {
            parcel.writeInt(1)

            parcel.writeInt(it.size)

            it.forEach { ratio ->
                ratio.writeToParcel(parcel, 0)

            }
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        parcel.writeString(availableCardsText)

        percentProfit?.let {
            parcel.writeInt(1)

            parcel.writeDouble(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        hideRange?.let {
            parcel.writeInt(1)

            parcel.writeInt(if (it) 1 else 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        superImmediate?.let {
            parcel.writeInt(1)

            parcel.writeInt(if (it) 1 else 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        limitPrice?.let {
            parcel.writeInt(1)

            parcel.writeFloat(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        limitQuantity?.let {
            parcel.writeInt(1)

            parcel.writeInt(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        parcel.writeString(sku)

        // From here on the client-only fields follow, in the order the constructor reads them
        // after sku.
        parcel.writeInt(suggestionId)
        parcel.writeString(suggestionTitle)
        parcel.writeString(suggestionUpc)

        suggestionPriceFix?.let {
            parcel.writeInt(1)

            parcel.writeFloat(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        isFavorite?.let {
            parcel.writeInt(1)

            parcel.writeInt(if (it) 1 else 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        parcel.writeInt(availableCards)

        showingPrice?.let {
            parcel.writeInt(1)

            showingPrice!!.writeToParcel(parcel, 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }


        price?.let {
            parcel.writeInt(1)

            parcel.writeFloat(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        // count, canWritePrice and isUserSetPreOrder are non-null and are written without presence
        // flags. Only the trailing showBuyingPrice uses the presence-plus-value form.
        parcel.writeInt(count)
        parcel.writeInt(if (canWritePrice) 1 else 0)
        parcel.writeInt(if (isUserSetPreOrder) 1 else 0)
        showBuyingPrice?.let {
            parcel.writeInt(1)

            parcel.writeInt(if (it) 1 else 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

    }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }
}
