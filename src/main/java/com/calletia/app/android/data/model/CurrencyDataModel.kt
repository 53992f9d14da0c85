package com.calletia.app.android.data.model

/**
 * Currency entry of ProductModel; nothing of it is read.
 */
data class CurrencyDataModel(
    val id: Int?,
    val symbol: String?
)
