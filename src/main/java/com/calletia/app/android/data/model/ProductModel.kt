/*
 * Holds a product's summary fields under snake_case names; every field is nullable, so any may be
 * absent.
 */
package com.calletia.app.android.data.model

data class ProductModel(
    val card_type:Int?,
    val categories: List<Category>?,
    val currency_data: CurrencyDataModel?,
    val id: Int?,
    val image:String?,
    val price_max:Double?,
    val price_min:Double?,
    val title:String?,
    val upc: Long?
)
