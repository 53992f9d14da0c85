/*
 * Holds the quantity a user picks before adding one EGift to the basket, and publishes that state
 * through LiveData. The private cardNumbers count starts at 1 and is copied to requestedCardNumber
 * after every change. increaseCardNumber asks the gift to validate the next quantity before
 * raising the count, while decreaseCardNumber stops at 1; each change re-evaluates the pre-order
 * message. addToCard empties both basket objects and adds a copy of the gift with the chosen
 * count. Pre-order and integration errors from ErrorObject reset addToCardState to false, as
 * onContinueClicked does.
 */
package com.calletia.app.android.presentation.addcard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calletia.app.android.R
import com.calletia.app.android.data.model.EGift
import com.calletia.app.android.presentation.base.BaseViewModel
import com.calletia.app.android.presentation.base.BasketObject
import com.calletia.app.android.presentation.base.ErrorObject
import com.calletia.app.android.presentation.base.ErrorType
import com.calletia.app.android.presentation.base.SuggestionBasketObject
import com.calletia.app.android.util.AppConstant
import io.reactivex.rxkotlin.subscribeBy

class AddToCardViewModel(
    private val eGift: EGift
) : BaseViewModel() {

    /**
     * Source of truth for the quantity; observers only see it through requestedCardNumber, which
     * is published in start and after each change.
     */
    private var cardNumbers = DEFAULT_VALUE_FOR_CARD_REQUEST

    /**
     * Copy that is actually put in the basket; addToCard creates it from eGift.copy() on first use
     * and reuses it later. When canWritePrice is set, increaseCardNumber takes the price from
     * here.
     */
    var myEGift: EGift? = null

    private val _requestedCardNumber = MutableLiveData<Int>()
    val requestedCardNumber: LiveData<Int>
        get() = _requestedCardNumber

    private val _addToCardState = MutableLiveData<Boolean>()
    val addToCardState: LiveData<Boolean>
        get() = _addToCardState

    private val _needToShowPreOrderMessage = MutableLiveData<Boolean>()
    val needToShowPreOrderMessage: LiveData<Boolean>
        get() = _needToShowPreOrderMessage

    private val _productLimitError = MutableLiveData<AppConstant.LimitError>()
    val productLimitError: LiveData<AppConstant.LimitError>
        get() = _productLimitError

    val priceWithProfitMessage = MutableLiveData<String>()
    val addToCardAvailable = MutableLiveData<Boolean>()
    val availableCardsText = MutableLiveData<String>()
    val availableCards = MutableLiveData<Int>()

    init {
        // Gifts with a user-written price start with adding disabled and leave the availability
        // values unset; fixed-price gifts take both values straight from the gift.
        addToCardAvailable.value = !eGift.canWritePrice
        priceWithProfitMessage.value = ""
        if(!eGift.canWritePrice) {
            availableCardsText.value = eGift.availableCardsText
            availableCards.value = eGift.availableCards
        }


        // Error Observer
        subscriptions.add(
            ErrorObject.subscribe().subscribeBy(
                onNext = { errorType ->
                    when (errorType) {
                        // Either basket error cancels the pending add, leaving the state as if the
                        // user had continued.
                        ErrorType.BasketOrderPreOrder -> _addToCardState.value = false
                        ErrorType.BasketIntegrationError -> _addToCardState.value = false
                        else -> {
                            /*ignore the rest*/
                        }
                    }
                },
            )
        )
    }

    override fun <T> start(input: T) {
        super.start(input)
        // Publishes the starting count of 1, then decides the pre-order message for that count.
        _requestedCardNumber.value = DEFAULT_VALUE_FOR_CARD_REQUEST
        checkPreOrderState()
    }

    /**
     * Always false unless the gift is pre-order and the count exceeds availableCards. Example with
     * 3 available: at 4 cards a normal gift shows the message, but a super immediate one does not
     * until the count passes 5 and also exceeds the availableCards LiveData. That LiveData is null
     * for price-writing gifts, which yields false.
     */
    private fun checkPreOrderState() {
        eGift.let {
            _needToShowPreOrderMessage.value = if (
                it.preOrder && cardNumbers > it.availableCards
            ) {
                if (it.isSupperImmediate()) {
                    // Super immediate products only show the message above five cards and the available count
                    if(it.isSupperImmediate()) {
                        cardNumbers > 5 && availableCards.value?.let { availableCard ->
                            cardNumbers > availableCard
                        } ?: false
                    } else {
                        false
                    }
                } else {
                    true
                }
            } else {
                false
            }
        }
    }

    fun increaseCardNumber() {
        // The check receives the published count plus one, and only onAllow changes anything. The
        // price is myEGift's price for price-writing gifts; otherwise it is the gift's price, or
        // 0f when that is null.
        eGift.checkPriceAndQuantity(
            price = if (eGift.canWritePrice) myEGift?.price else eGift.price ?: 0f,
            symbol = eGift.currencyData?.symbol,
            quantity = (requestedCardNumber.value ?: 0) + 1,
            onAllow = {
                if (cardNumbers >= eGift.availableCards &&
                    !eGift.preOrder
                ) {
                    showResourceDialog.value = Pair(
                        R.string.no_more_product,
                        R.string.no_more_product_available
                    )
                } else {
                    cardNumbers += 1
                }
                checkPreOrderState()
                _requestedCardNumber.value = cardNumbers
            },
            onError = {
                _productLimitError.value = it
            }
        )
    }

    fun decreaseCardNumber() {
        // The quantity never drops below 1; at 1 nothing is recomputed or published.
        if (cardNumbers <= 1) {
            return
        } else {
            cardNumbers -= 1
            checkPreOrderState()
            _requestedCardNumber.value = cardNumbers
        }
    }

    fun addToCard() {
        // Set before the basket is changed; basket errors from ErrorObject flip it back to false.
        _addToCardState.value = true

        checkPreOrderState()
        myEGift = if (myEGift != null) myEGift else eGift.copy()

        myEGift?.let { eGift ->
            if (eGift.canWritePrice) {
                // Append the currency symbol and price to the title
                eGift.title =
                    "${this@AddToCardViewModel.eGift.title} ${eGift.currencyData?.symbol}${eGift.price}"
            }
            // Both baskets are emptied first, so afterwards the basket holds only this gift with
            // cardNumbers.
            SuggestionBasketObject.clearBasket()
            BasketObject.clearBasket()
            BasketObject.addToCard(eGift, cardNumbers)
        }
    }

    fun onContinueClicked() {
        _addToCardState.value = false
    }

    companion object {
        private const val DEFAULT_VALUE_FOR_CARD_REQUEST = 1
    }
}
