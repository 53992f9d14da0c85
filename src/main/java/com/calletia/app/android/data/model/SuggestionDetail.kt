/*
 * Holds one suggestion entry parsed by Gson, mapping snake_case JSON keys to camelCase properties;
 * the nested product, showing price and price-range ratios are parsed through their own model
 * classes.
 */
package com.calletia.app.android.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SuggestionDetail (


    @Expose
    @SerializedName("available_cards")
    var availableCards: Int? = null,
    @Expose
    @SerializedName("available_cards_text")
    var availableCardsText: String? = null,
    @Expose
    @SerializedName("id")
    var id: Int? = null,
    @Expose
    @SerializedName("upc")
    var upc: String? = null,
    @Expose
    @SerializedName("is_favorite")
    var isFavorite: Boolean? = null,
    @Expose
    @SerializedName("price")
    var price: Float? = null,
    @Expose
    @SerializedName("price_api")
    var priceApi: Any? = null,
    @Expose
    @SerializedName("product")
    var product: Product? = null,
    @Expose
    @SerializedName("remote_fill")
    var remoteFill: Boolean? = null,
    @Expose
    @SerializedName("remote_fill_agent")
    var remoteFillAgent: Int? = null,
    @Expose
    @SerializedName("remote_fill_count")
    var remoteFillCount: Int? = null,
    @Expose
    @SerializedName("remote_fill_min")
    var remoteFillMin: Int? = null,
    @Expose
    @SerializedName("showing_price")
    var showingPrice: ShowingPrice? = null,
    @Expose
    @SerializedName("price_ranges_ratio")
    var priceRangesRatio: List<PriceRangesRatio>? = null,
    @Expose
    @SerializedName("price_fix")
    var priceFix: Float? = null

) {}
