/*
 * Callback for a view to report that resend order was tapped.
 */
package com.calletia.app.android.presentation.order.detail

interface OrderItemClickListener {
    fun onResendOrderClicked()
}
