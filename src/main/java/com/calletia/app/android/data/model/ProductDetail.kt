/*
 * Holds one product's details as Gson parses them from JSON. Every property is nullable, so a
 * missing key leaves null instead of failing. Each @SerializedName gives the snake_case key that
 * feeds the property. @Expose only matters when Gson is built to require it.
 */
package com.calletia.app.android.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Because price is transient, Gson neither reads nor writes it. It starts null and is a var, so it
 * changes only when code assigns it. The two lists, priceRangesRatio and suggestions, may also be
 * null rather than empty.
 */
data class ProductDetail(
    @SerializedName("active")
    @Expose
    var active: Boolean?,
    @SerializedName("available_cards_text")
    @Expose
    var availableCardsText: String?,
    @SerializedName("card_type")
    @Expose
    var cardType: Int?,
    @SerializedName("currency_data")
    @Expose
    var currencyData: CurrencyData?,
    @SerializedName("description")
    @Expose
    var description: String?,
    @SerializedName("hide_range")
    @Expose
    var hideRange: Boolean?,
    @SerializedName("id")
    @Expose
    var id: Int?,
    @SerializedName("image")
    @Expose
    var image: String?,
    @SerializedName("is_featured")
    @Expose
    var isFeatured: Boolean?,
    @SerializedName("pre_order")
    @Expose
    var preOrder: Boolean?,
    @SerializedName("price_fix")
    @Expose
    var priceFix: Float?,
    @SerializedName("price_max")
    @Expose
    var priceMax: Float?,
    @SerializedName("price_min")
    @Expose
    var priceMin: Float?,
    @SerializedName("price_ranges_ratio")
    @Expose
    var priceRangesRatio: List<PriceRangesRatio>?,
    @SerializedName("suggestions")
    @Expose
    var suggestions: List<Suggestion>?,
    @SerializedName("super_immediate")
    @Expose
    var superImmediate: Boolean?,
    @SerializedName("title")
    @Expose
    var title: String?,
    @SerializedName("upc")
    @Expose
    var upc: String?,
    @Transient
    var price: Float?=null
)
