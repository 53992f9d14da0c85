/*
 * Basket line item that stores price as text, with count defaulting to zero.
 */
package com.calletia.app.android.data.model

data class BasketItem(
    var id: Int? = 0,
    var name: String? = "",
    var price: String? = "",
    var upc: String? = "",
    var count: Int? = 0,
)
