/*
 * Lists the app's error kinds as singleton objects and two data classes, each tagged with an
 * integer code that getDescription turns into a string resource id.
 */
package com.calletia.app.android.presentation.base

import com.calletia.app.android.R

sealed class ErrorType(val value: Int) {
    val errorValue: Int
        get() {
            return value
        }


    /**
     * Codes 1 to 9 map to fixed string resources, except that code 7 yields -1 rather than a
     * resource; codes 10 and 11 fall through to R.string.not_defined.
     */
    fun getDescription(): Int {
        return when (value) {
            1 -> {
                R.string.logged_out_error
            }

            2 -> {
                R.string.diffrent_currency_error
            }

            3 -> {
                R.string.max_product_number_error
            }

            4 -> {
                R.string.min_number_error
            }

            5 -> {
                R.string.reached_out_basket_limit_error
            }

            6 -> {
                R.string.user_blocked_error
            }

            7 -> {
                -1
            }

            8 -> {
                R.string.accept_order_pre_order
            }

            9 -> {
                R.string.price_is_not_valid
            }

            else -> {
                R.string.not_defined
            }
        }
    }

    object CriticalError : ErrorType(1)
    object BasketIntegrationError : ErrorType(2)
    object BasketMaxNumberItem : ErrorType(3)

    object BasketMinNumberItem : ErrorType(4)
    object BasketMaxNumberForSmsType : ErrorType(5)
    object UserBlockedTemporary : ErrorType(6)
    object NoPermissionError : ErrorType(7)
    object BasketOrderPreOrder : ErrorType(8)

    object PriceNotValidError : ErrorType(9)
    /**
     * These carry extra values with the error, which getDescription does not use.
     */
    data class LimitPriceError(val price: Float?, val symbol: String?) : ErrorType(10)
    data class LimitQuantityError(val quantity: Int?) : ErrorType(11)
}
