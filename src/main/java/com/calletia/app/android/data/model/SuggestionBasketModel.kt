/*
 * Wraps a SuggestionDetail picked for the basket with its count, address and pre-order choice, and
 * supplies the EGiftModel title, price text and price value. The pricing methods branch on the
 * same inputs: whether a price-range ratio matches the detail price, whether a showing price
 * exists, and showBuyingPrice. ratioForPrice is the shared lookup behind them and behind
 * buyAbleVisibility.
 */
package com.calletia.app.android.data.model

import com.calletia.app.android.util.computeFinalPrice
import com.calletia.app.android.util.findRatioForSpecificPrice
import com.calletia.app.android.util.roundPrice
import com.calletia.app.android.util.extensions.removeTrailingZero

data class SuggestionBasketModel(
    var suggestionDetail: SuggestionDetail,
    var count: Int,
    var address: String,
    var addressType: Int,
    var isUserSetPreOrder: Boolean,
    var showBuyingPrice: Boolean? = true,
    var priceFix: Float? = null,
) : EGiftModel {


    /**
     * Without a price the title also stands alone; otherwise it is the title, a space, the product
     * currency symbol and the price text passed through removeTrailingZero.
     */
    override fun getTitleString(): String {
        // Card type 3 shows only the product title
        return if (suggestionDetail.product?.cardType == 3) {
            suggestionDetail.product?.title.toString()
        } else if (suggestionDetail.price == null) {
            suggestionDetail.product?.title.toString()
        } else {
            buildString {
                append(suggestionDetail.product?.title)
                append(" ")
                append(suggestionDetail.product?.currencyData?.symbol)
                append((suggestionDetail.price?.toString() ?: "").removeTrailingZero())
            }
        }
    }

    /**
     * Branch order matters: with no matching ratio the price is 0.0 even if a showing price
     * exists. Next comes the showing price when showBuyingPrice is false, then computeFinalPrice
     * of the rounded price with the ratios and priceFix when it is true, and a null flag falls
     * through to the raw price.
     */
    override fun getPriceString(): String {
        val localPrice = suggestionDetail.price?.roundPrice()
        return buildString {
            append(
                if(suggestionDetail.showingPrice != null && showBuyingPrice == false){
                    suggestionDetail.showingPrice?.showingCurrency?.symbol
                } else {
                    suggestionDetail.product?.currencyData?.symbol
                }
            )
            val localRatioPrices = ratioForPrice() // Get Ratio For Specific Price
            val price = when {
                localRatioPrices == null || localRatioPrices.isEmpty() -> 0.0
                suggestionDetail.showingPrice != null && showBuyingPrice == false -> suggestionDetail.showingPrice?.price ?: 0.0
                showBuyingPrice == true -> localPrice.computeFinalPrice(ratioForPrice() ?: arrayListOf(), priceFix)
                else -> suggestionDetail.price
            } // Compute Final Price using computeFinalPrice() function
            append(price)
        }
    }

    /**
     * Numeric counterpart of getPriceString with the same branch order, using 0f for a missing
     * showing or raw price.
     */
    override fun priceValueWithProfit(): Float {
        val localPrice = suggestionDetail.price?.roundPrice()
        val localRatioPrices = ratioForPrice() // Get Ratio For Specific Price
        return if (localRatioPrices == null || localRatioPrices.isEmpty()) 0f else if (suggestionDetail.showingPrice != null && showBuyingPrice == false) suggestionDetail.showingPrice?.price ?: 0f else if (showBuyingPrice == true) localPrice.computeFinalPrice(ratioForPrice() ?: arrayListOf(), priceFix) else suggestionDetail.price ?: 0f
    }

    override fun availableCardTextMessage(): String {
        val ratioPrice = priceFix ?: 0.0f
        return buildString {
            append(
                if(suggestionDetail.showingPrice != null && showBuyingPrice == false){
                    suggestionDetail.showingPrice?.showingCurrency?.symbol
                } else {
                    suggestionDetail.product?.currencyData?.symbol
                }
            )
            // Multiplies priceFix, or 0 when it is missing, by the first matching ratio through
            // BigDecimal built from the floats' decimal text, e.g. 50 and 1.2 give 60.0. With no
            // ratio the factor is 0.
            append(
                (ratioPrice.toBigDecimal() * (ratioForPrice()?.getOrNull(0)?.ratio ?: 0f).toBigDecimal()).toFloat()
            )
        }
    }

    /**
     * True when no ratio covers the price, the user chose pre-order, or the detail has no price
     * ranges.
     */
    fun buyAbleVisibility(): Boolean = ratioForPrice().isNullOrEmpty() || isUserSetPreOrder || suggestionDetail.priceRangesRatio.isNullOrEmpty()

    /**
     * Null when the detail has no price or no price ranges; otherwise the entries
     * findRatioForSpecificPrice picks for that price.
     */
    fun ratioForPrice() = suggestionDetail.price?.let { price -> suggestionDetail.priceRangesRatio?.findRatioForSpecificPrice(price) }

}
