package com.calletia.app.android.presentation.cryptolist

import com.calletia.app.android.data.model.CryptoOrderResult

/**
 * Callbacks for actions on items of the crypto order list
 */
interface CryptoListInterface {

    /**
     * Called when the resend action of an order row is tapped.
     */
    fun onResendButtonClick(cryptoOrder: CryptoOrderResult)
    /**
     * Called when the help action of an order row is tapped.
     */
    fun onHelpButtonClick(cryptoOrder: CryptoOrderResult)
}
