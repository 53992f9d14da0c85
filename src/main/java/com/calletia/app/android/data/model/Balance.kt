/*
 * Parcelable pairing of an amount with its Currency, so it can pass between Android components.
 */
package com.calletia.app.android.data.model

import android.os.Parcelable

import java.text.NumberFormat

import kotlinx.parcelize.Parcelize

@Parcelize
data class Balance(
    var balance: Double,
    var currency: Currency
   ): Parcelable {

    /**
     * Formats on every read using the default locale, so 1234.5 shows as "1,234.5" under an
     * English locale.
     */
    val balanceString get(): String = NumberFormat.getInstance().format(balance)

}
