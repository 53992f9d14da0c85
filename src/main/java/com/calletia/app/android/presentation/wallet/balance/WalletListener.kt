/*
 * Callback a balance row uses to report the Balance the user tapped.
 */
package com.calletia.app.android.presentation.wallet.balance

import com.calletia.app.android.data.model.Balance

interface WalletListener {
    fun onBalanceClickedListener(balance: Balance)
}
