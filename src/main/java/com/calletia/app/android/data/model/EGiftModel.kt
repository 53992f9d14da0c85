package com.calletia.app.android.data.model

/**
 * What a basket row shows of an item, whatever kind of gift it is.
 */
interface EGiftModel {
    fun getTitleString(): String
    fun getPriceString(): String
    /**
     * The price as a number, kept apart from the display text of getPriceString.
     */
    fun priceValueWithProfit(): Float
    fun availableCardTextMessage(): String
}
