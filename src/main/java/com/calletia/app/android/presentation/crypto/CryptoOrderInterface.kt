/*
 * Called with the order whose finalize button was tapped in a list row.
 */
package com.calletia.app.android.presentation.crypto

import com.calletia.app.android.data.model.CryptoOrderResult

interface CryptoOrderInterface {
    fun onFinalizeButtonClick(cryptoOrder: CryptoOrderResult)
}
