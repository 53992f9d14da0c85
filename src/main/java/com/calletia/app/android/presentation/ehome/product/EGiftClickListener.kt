/*
 * Receives taps on an e-gift row and on its favourite icon.
 */
package com.calletia.app.android.presentation.ehome.product

import com.calletia.app.android.data.model.EGift

interface EGiftClickListener {
    fun onEGiftClicked(eGift: EGift)
    fun onFavouriteClicked(eGift: EGift)
}
