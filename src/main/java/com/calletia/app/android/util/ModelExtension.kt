/*
 * Converts product and suggestion models into SuggestionDetail and Product. Both
 * toSuggestionDetail variants build the nested product with toProduct and take the price ranges
 * from a ProductDetail.
 */
package com.calletia.app.android.util

import com.calletia.app.android.data.model.Product
import com.calletia.app.android.data.model.ProductDetail
import com.calletia.app.android.data.model.Suggestion
import com.calletia.app.android.data.model.SuggestionDetail

/**
 * Cards, id, upc, the favourite flag and all price fields come from the suggestion. Only the
 * nested product and the price ranges come from productDetail.
 */
fun Suggestion.toSuggestionDetail(productDetail: ProductDetail) =  SuggestionDetail(
    availableCards = availableCards,
    availableCardsText = availableCardsText,
    id = id,
    upc = upc,
    isFavorite = isFavorite,
    price = price,
    product = productDetail.toProduct(),
    showingPrice = showingPrice,
    priceRangesRatio = productDetail.priceRangesRatio,
    priceFix = priceFix
)

fun ProductDetail.toSuggestionDetail(price: Float?) = SuggestionDetail(
    availableCardsText = availableCardsText,
    id = id,
    upc = upc,
    price = price?: this.price,
    product = this.toProduct(),
    priceRangesRatio = this.priceRangesRatio,
    priceFix = this.priceFix
)

/**
 * showBuyingPrice is not copied from the detail; it is always set to null.
 */
fun ProductDetail.toProduct() = Product(
    id = id,
    cardType = this.cardType,
    priceMax = priceMax,
    priceFix = priceFix,
    priceMin = priceMin,
    priceRangesRatio = priceRangesRatio,
    suggestions = suggestions,
    title = title,
    upc = upc,
    image = image,
    description = description,
    currencyData = currencyData,
    price = price,
    showBuyingPrice = null
)
