/*
 * Lets a view pass a transaction result when its help action is clicked.
 */
package com.calletia.app.android.presentation.order

import com.calletia.app.android.data.model.TransactionResult

interface PhysicalOrderClickListener {
    fun onHelpClickListener(transactionResult : TransactionResult)
}
