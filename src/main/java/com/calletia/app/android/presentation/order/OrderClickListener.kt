/*
 * Callbacks an order row raises when its resend, details or help button is tapped.
 */
package com.calletia.app.android.presentation.order

import com.calletia.app.android.data.model.Order

interface OrderClickListener {
    fun onResendOrderClicked(order: Order)
    fun onDetailsOrderClicked(order: Order)
    fun onHelpClicked(order: Order)
}
