/*
 * Picks the price ratio entries for a price and turns a base price into a final price rounded to
 * cents.
 */
package com.calletia.app.android.util

import com.calletia.app.android.data.model.PriceRangesRatio

/**
 * Keeps the ranges that contain price, reading null bounds as 0. If several match, it keeps only
 * the entries whose min equals max. For example, 5 with ranges [0,10] and [5,5] keeps only [5,5].
 */
fun List<PriceRangesRatio>.findRatioForSpecificPrice(price: Float) =
    filter {
        price >= (it.priceMin?: 0f) && price <= (it.priceMax?: 0f)
    }.let { result ->
        if (result.size > 1) {
            result.filter {
                it.priceMax == it.priceMin
            }
        } else result
    }

fun List<PriceRangesRatio>.findRatioForRangePrice(minPrice: Float, maxPrice: Float) =
    filter {
        minPrice == (it.priceMin?: 0f) && maxPrice == (it.priceMax?: 0f)
    }

fun Float.roundPrice(): Float {
    // Snaps to the nearest whole number when within 0.011 of it, so 4.99 becomes 5.0 but 4.98
    // stays.
    return if (Math.abs(Math.rint(toDouble()).toFloat() - this) <= 0.011) Math.rint(toDouble()).toFloat() else this
}

/**
 * ratio must be non-empty, since ratio[0] is read, and a null receiver gives 0. With priceFix 2,
 * ratio 1.5 and price 10, the result is 10 + 3 = 13.0. Without priceFix, price 10 and ratio 1.25
 * give 12.5.
 */
fun Float?.computeFinalPrice(ratio: List<PriceRangesRatio>, priceFix: Float?): Float {
    return if (priceFix != null && priceFix != 0f) {
        this?.run {
            Math.rint(((this + priceFix.toBigDecimal().multiply(
                (ratio[0].ratio?: 0f).toBigDecimal()
            ).toFloat()) * 100f).toDouble()).toFloat() / 100f
        } ?: 0F
    } else {
        this?.run {
            Math.rint((toBigDecimal().multiply(
                (ratio[0].ratio?: 0f).toBigDecimal()
            ) * 100.0f.toBigDecimal()).toFloat().toDouble()).toFloat() / 100F
        } ?: 0F
    }
}
