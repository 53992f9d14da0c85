package com.calletia.app.android.data.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Printable block of the products report for one currency: one text line per product and the
 * block's total.
 */
@Parcelize
data class ProductReportModel(
    var items: List<String>,
    var totalPrice: Float,
    var currencyData: Currency?
) : Parcelable
