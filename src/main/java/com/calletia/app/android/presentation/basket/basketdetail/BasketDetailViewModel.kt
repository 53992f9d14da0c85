/*
 * Keeps one mapped list for each basket source, and each list is refreshed by its own Rx
 * subscription. publish then chooses which list goes into basketItems. Both subscriptions are
 * added to subscriptions, so they live as long as that container.
 */
package com.calletia.app.android.presentation.basket.basketdetail

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calletia.app.android.data.model.BasketItem
import com.calletia.app.android.data.model.EGift
import com.calletia.app.android.data.model.SuggestionBasketModel
import com.calletia.app.android.presentation.base.BaseViewModel
import com.calletia.app.android.presentation.base.BasketObject
import com.calletia.app.android.presentation.base.SuggestionBasketObject
import io.reactivex.rxkotlin.subscribeBy

/**
 * The basket as a plain list of lines (name, count, unit price, UPC) for the basket detail screen.
 * It follows the basket filled by hand and the basket of a scanned customer QR code; whichever
 * changed last and is not empty is shown.
 */
class BasketDetailViewModel : BaseViewModel() {

    private val TAG = BasketDetailViewModel::class.java.simpleName

    private val _basketItems = MutableLiveData<List<BasketItem>>()
    val basketItems: LiveData<List<BasketItem>> get() = _basketItems

    /**
     * The last list of each source is kept so publish can fall back to the other source when the
     * changed one is empty.
     */
    private var giftItems: List<BasketItem> = emptyList()
    private var suggestionItems: List<BasketItem> = emptyList()

    init {
        // An error from either source is only logged, and that source then stops updating its
        // list.
        subscriptions.add(
            BasketObject.subscribe().subscribeBy(
                onError = { Log.e(TAG, "BasketObject: ${it.message}") },
                onNext = { gifts ->
                    giftItems = gifts.map { it.toBasketItem() }
                    publish(preferGifts = true)
                }
            )
        )
        subscriptions.add(
            SuggestionBasketObject.subscribe().subscribeBy(
                onError = { Log.e(TAG, "SuggestionBasketObject: ${it.message}") },
                onNext = { suggestions ->
                    suggestionItems = suggestions.map { it.toBasketItem() }
                    publish(preferGifts = false)
                }
            )
        )
    }

    /**
     * Suppose suggestions hold two lines and the gift basket then changes to empty. preferGifts is
     * true but giftItems is empty, so the third branch fails too and the two suggestion lines
     * stay. When both lists are empty, an empty list is published.
     */
    private fun publish(preferGifts: Boolean) {
        _basketItems.value = when {
            preferGifts && giftItems.isNotEmpty() -> giftItems
            !preferGifts && suggestionItems.isNotEmpty() -> suggestionItems
            giftItems.isNotEmpty() -> giftItems
            else -> suggestionItems
        }
    }

    /**
     * A non-empty suggestionUpc wins over upc. When both are null the line gets "", which shows no
     * barcode.
     */
    private fun EGift.toBasketItem() = BasketItem(
        id = id,
        name = getTitleString(),
        price = priceString(),
        upc = suggestionUpc?.takeIf { it.isNotEmpty() } ?: upc.orEmpty(),
        count = count
    )

    /**
     * The detail's own UPC wins when non-empty, otherwise the product's UPC is used, or "" when
     * that is missing.
     */
    private fun SuggestionBasketModel.toBasketItem() = BasketItem(
        id = suggestionDetail.id,
        name = getTitleString(),
        price = getPriceString(),
        upc = suggestionDetail.upc?.takeIf { it.isNotEmpty() } ?: suggestionDetail.product?.upc.orEmpty(),
        count = count
    )
}
