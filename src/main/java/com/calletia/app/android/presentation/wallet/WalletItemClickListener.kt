/*
 * Callback the wallet adapter uses to report which entry's order-items button was tapped.
 */
package com.calletia.app.android.presentation.wallet

import com.calletia.app.android.data.model.Wallet

interface WalletItemClickListener {
    fun onOrderItemsClicked(wallet: Wallet)
}
