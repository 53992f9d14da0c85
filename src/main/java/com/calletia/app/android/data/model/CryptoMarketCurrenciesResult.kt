/*
 * Gson model for a list of crypto market results, with helpers that turn the first allowed
 * currency of the first result into display strings for the rate, limits and amount hint.
 */
package com.calletia.app.android.data.model

import android.content.Context

import com.calletia.app.android.R
import com.calletia.app.android.util.extensions.removeTrailingZero
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CryptoMarketCurrenciesResult(
    @SerializedName("count")
    @Expose
    var count: Int? = null,
    @SerializedName("next")
    @Expose
    var next: Any? = null,
    @SerializedName("previous")
    @Expose
    var previous: Any? = null,
    @SerializedName("results")
    @Expose
    var results: List<CryptoResult>? = null
){
    /**
     * With code "BTC", symbol "$" and price 25000.0, this gives "1BTC = $25000.0"; results and
     * allowed currencies must be non-empty, since get(0) throws on an empty list.
     */
    fun getCryptoCurrencyRate():String{
        return "1${results?.get(0)?.code} = ${results?.get(0)?.allowedCurrencies?.get(0)?.currency?.symbol}${results?.get(0)?.allowedCurrencies?.get(0)?.price}"
    }

    /**
     * Passes the symbol and the minimum amount, with removeTrailingZero applied, into the
     * minimum_value resource; a null context returns "".
     */
    fun getCryptoCurrencyMedium(context: Context?):String? {
        return context?.getString(
            R.string.minimum_value,
            "${results?.get(0)?.allowedCurrencies?.get(0)?.currency?.symbol}", "${results?.get(0)?.allowedCurrencies?.get(0)?.minAmount.toString().removeTrailingZero()}"
        ) ?: ""
    }

    /**
     * Same as the minimum helper but uses maxAmount and maximum_value.
     */
    fun getCryptoCurrencyMaximum(context: Context?):String? {
        return context?.getString(
            R.string.maximum_value,
            "${results?.get(0)?.allowedCurrencies?.get(0)?.currency?.symbol}", "${results?.get(0)?.allowedCurrencies?.get(0)?.maxAmount.toString().removeTrailingZero()}"
        ) ?: ""
    }

    /**
     * A null symbol becomes the text "null" through toString.
     */
    fun getCryptoCurrencyAmountHint(context: Context?):String?{
        return context?.getString(R.string.amount_value, results?.get(0)?.allowedCurrencies?.get(0)?.currency?.symbol.toString()) ?: ""
    }
}
