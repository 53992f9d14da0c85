/*
 * Runs the checkout screen for two baskets. One is the regular gift basket; the other is a
 * suggestion basket used when qrScanMode is true. Once start subscribes to the shared subjects
 * from BasketObject, SuggestionBasketObject and InitialObject, each emission recomputes the
 * displayed total, the currency symbol and whether printing is offered. The user picks a checkout
 * way and enters a phone number or email twice: validateInput stores the first entry and confirms
 * the second. The profile is then refreshed to compare the balance with the total, and the order
 * goes out, possibly after an exchange step and a PIN prompt. Results reach the UI through
 * LiveData fields, and a printed checkout also fetches the bill before the basket is cleared.
 */
package com.calletia.app.android.presentation.basket

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calletia.app.android.R
import com.calletia.app.android.data.local.pref.EventPreference
import com.calletia.app.android.data.local.pref.UserPreference
import com.calletia.app.android.data.model.Bill
import com.calletia.app.android.data.model.CreateOrderResult
import com.calletia.app.android.data.model.DefaultOrder
import com.calletia.app.android.data.model.EGift
import com.calletia.app.android.data.model.Exchanges
import com.calletia.app.android.data.model.Initial
import com.calletia.app.android.data.model.OrderItem
import com.calletia.app.android.data.model.SuggestionBasketModel
import com.calletia.app.android.data.remote.ApiError
import com.calletia.app.android.data.remote.ApiError.ErrorResourceMessage
import com.calletia.app.android.data.remote.ApiError.ErrorStatus
import com.calletia.app.android.data.remote.ApiError.ErrorStringMessage
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.data.repository.UserRepository.LoadDataCallback
import com.calletia.app.android.presentation.base.BaseViewModel
import com.calletia.app.android.presentation.base.BasketObject
import com.calletia.app.android.presentation.base.ErrorObject
import com.calletia.app.android.presentation.base.ErrorType
import com.calletia.app.android.presentation.base.InitialObject
import com.calletia.app.android.presentation.base.LocationObject
import com.calletia.app.android.presentation.base.SuggestionBasketObject
import com.calletia.app.android.presentation.pincode.PinCodeDialog
import com.calletia.app.android.util.AppConstant
import com.calletia.app.android.util.EventLogger
import com.calletia.app.android.util.EventType
import com.calletia.app.android.util.computeFinalPrice
import com.calletia.app.android.util.findRatioForSpecificPrice
import com.calletia.app.android.util.roundPrice
import com.calletia.app.android.util.extensions.validateEmailAddress
import com.calletia.app.android.util.extensions.validatePhoneNumber
import com.google.gson.JsonObject
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.rxkotlin.subscribeBy
import java.text.NumberFormat

class BasketViewModel(
    private val repository: UserRepository,
    private val eventPref: EventPreference?,
    private val userPref: UserPreference?
) : BaseViewModel() {
    /**
     * Set by setCheckoutWay or by a suggestion-basket emission; validateInput reads it, so one of
     * those must run first or the lateinit access throws.
     */
    private lateinit var selectedCheckoutWay: CheckoutWay
    private val TAG = BasketViewModel::class.java.simpleName
    private var initialResponse: Initial? = null
    /**
     * Set by the screen and null until then. Code tests it with == true and == false separately,
     * so a null value takes the else branches; in isBasketValid that means the suggestion-basket
     * path.
     */
    val qrScanMode = MutableLiveData<Boolean>()


    private val _basket = MutableLiveData<List<EGift>>()
    private val _suggestionBasket = MutableLiveData<List<SuggestionBasketModel>>()
    private val _totalPrice = MutableLiveData<String>()
    private val _currencySymbol = MutableLiveData<String>()
    val printBill = MutableLiveData<Bill>()
    /**
     * Raised by sendOrder when the profile requires a PIN and none has been entered yet.
     */
    private val _NeedValidationSate = MutableLiveData<Boolean>()
    /**
     * True while the checkout-way picker is open. It is cleared once a way is accepted, and
     * getInitial sets it back to true before each profile refresh.
     */
    internal val _isCheckOutWaySate = MutableLiveData<Boolean>()
    /**
     * True while a first phone/email entry is stored and the next validateInput call is treated as
     * its confirmation.
     */
    internal val _confirmSate = MutableLiveData<Boolean>()
    internal val _exchangeMessage = MutableLiveData<Boolean>()
    private val _posFlavour = MutableLiveData<Boolean>()
    /**
     * Recomputed by checkPrintCheckOutWayState or checkSuggestionPrintCheckOutWayState, depending
     * on the basket in use.
     */
    internal val _printerChechoutWayIsAccessable = MutableLiveData<Boolean>()

    internal val _checkoutWay = MutableLiveData<CheckoutWay>()
    private val _phonePrefix = MutableLiveData<String>()
    val pinCodeErrorHappened = MutableLiveData<Boolean>()
    private val _preparePrintBill = MutableLiveData<Boolean>()
    private val _printerStatus = MutableLiveData<AppConstant.PRINTER_STATUS>()
    /**
     * True when a suggestion basket arrives preset to PRINT but no printer is configured, so the
     * user must choose another way.
     */
    private val _changeCheckoutWay = MutableLiveData<Boolean>()
    private val _showExchangeDialog = MutableLiveData<Exchanges>()
    private val _productLimitError = MutableLiveData<AppConstant.LimitError>()
    /**
     * Written only when the balance is too low for the total, next to currencyId, for the exchange
     * step.
     */
    var mTotalPrice = 0f
    /**
     * Sent as needExchange in every DefaultOrder; createOrderWithExchange sets it to true, and the
     * direct order paths reset it to false first.
     */
    var orderNeedExchange = false
    /**
     * Target currency that getExchangeRates matches against toCurrencyData.id.
     */
    private var currencyId = 0

    /**
     * Placeholder subjects; init replaces them with the shared ones before start subscribes.
     */
    private var basketSubject: BehaviorSubject<List<EGift>> = BehaviorSubject.create()
    private var suggestionBasketSubject: BehaviorSubject<List<SuggestionBasketModel>> =
        BehaviorSubject.create()
    val basket: LiveData<List<EGift>>
        get() = _basket

    val suggestionBasket: LiveData<List<SuggestionBasketModel>>
        get() = _suggestionBasket

    val totalPrice: LiveData<String>
        get() = _totalPrice

    val currencySymbol: LiveData<String>
        get() = _currencySymbol

    val validationSate: LiveData<Boolean>
        get() = _NeedValidationSate
    val checkOutWaySate: LiveData<Boolean>
        get() = _isCheckOutWaySate
    val confirmSate: LiveData<Boolean>
        get() = _confirmSate
    val exchangeMessage: LiveData<Boolean>
        get() = _exchangeMessage

    val posFlavour: LiveData<Boolean>
        get() = _posFlavour

    val printerChechoutWayIsAccessable: LiveData<Boolean>
        get() = _printerChechoutWayIsAccessable


    val checkoutWay: LiveData<CheckoutWay>
        get() = _checkoutWay

    val phonePrefix: LiveData<String>
        get() = _phonePrefix

    val preparePrintBill: LiveData<Boolean>
        get() = _preparePrintBill

    val printerStatus: LiveData<AppConstant.PRINTER_STATUS>
        get() = _printerStatus

    val changeCheckoutWay: LiveData<Boolean>
        get() = _changeCheckoutWay

    val showExchangeDialog: LiveData<Exchanges>
        get() = _showExchangeDialog

    val productLimitError: LiveData<AppConstant.LimitError>
        get() = _productLimitError

    /**
     * Read once at construction and passed to every repository call.
     */
    private val token: String = userPref?.getValue("TKN", "") as String

    private var initialSubject: BehaviorSubject<Initial> = BehaviorSubject.create()
    /**
     * First entry of the two-step address input. It is also the address put into the order's
     * phone, email or WhatsApp field.
     */
    private var _insertedPhoneOrEmail: String = ""
    /**
     * An empty string means no PIN entered. sendOrder stops for validation when the profile
     * requires a PIN and this is empty.
     */
    private var userInsertedPin = ""

    init {
        // Must run before the next lines, because _posFlavour is derived from the printer status
        // it loads.
        loadPrinterStatus()
        _totalPrice.value = "0.0"
        // Any configured printer (any status other than NONE) counts as the POS flavour, which
        // enables printing and callMethod 2.
        _posFlavour.value = _printerStatus.value != AppConstant.PRINTER_STATUS.NONE
        _confirmSate.value = false
        _isCheckOutWaySate.value = true
        _changeCheckoutWay.value = false
        // Subscriptions are only made in start. Because these are BehaviorSubjects, a value
        // emitted earlier is replayed to the new subscriber at that point.
        basketSubject = BasketObject.subscribe()
        suggestionBasketSubject = SuggestionBasketObject.subscribe()
        initialSubject = InitialObject.subscribe()
    }

    override fun <T> start(input: T) {
        super.start(input)
        // Subscribed before the baskets, so an already held profile is replayed first and the
        // basket handlers see initialResponse when choosing the currency symbol.
        subscriptions.add(
            initialSubject.subscribeBy(onError = { },
                onComplete = { },
                onNext = {
                    initialResponse = it
                    _phonePrefix.value = it.getPhonePrefix()
                })
        )
        // Print availability is recomputed only for a non-empty basket, while the total is always
        // recomputed, so an emptied basket shows 0.
        subscriptions.add(
            basketSubject.subscribeBy(onError = { },
                onComplete = { },
                onNext = { basketResult ->
                    _basket.value = basketResult
                    if (!_basket.value.isNullOrEmpty()) {
                        checkPrintCheckOutWayState()
                    }
                    prepareTotalPrice()
                })
        )
        // A suggestion basket comes with a preset address. Its first item decides the checkout
        // way, and confirm state is set so the stored address can be submitted without retyping.
        subscriptions.add(
            (suggestionBasketSubject.subscribeBy(onError = {
                Log.e(
                    TAG,
                    "start: " + it.message
                )
            },
                onComplete = { Log.e(TAG, "start: ") },
                onNext = { basketResult ->

                    _suggestionBasket.value = basketResult
                    if (basketResult.isEmpty()) return@subscribeBy
                    val addressType = basketResult[0].addressType

                    selectedCheckoutWay = when(addressType){
                        // The first item's addressType maps 0 to EMAIL, 1 to WHATS_APP, 2 to PRINT
                        // and any other value to PHONE; for example, 5 gives PHONE.
                        0 -> CheckoutWay.EMAIL
                        1 -> CheckoutWay.WHATS_APP
                        2 -> CheckoutWay.PRINT
                        else -> CheckoutWay.PHONE
                    }
                    _checkoutWay.value = selectedCheckoutWay
                    _confirmSate.value = true
                    if (_checkoutWay.value == CheckoutWay.PRINT && _posFlavour.value == false) {
                        // PRINT preset without a printer: report it, require a new way and drop
                        // the pending confirmation.
                        snackBarIntMessage.postValue(true to R.string.printer_not_work)
                        _changeCheckoutWay.value = true
                        _confirmSate.value = false
                    } else {
                        _changeCheckoutWay.value = false
                    }
                    if (_checkoutWay.value != CheckoutWay.PRINT && _changeCheckoutWay.value == false) {
                        // The picker closes only for a non-print way that needs no change; PRINT
                        // keeps it open so printing can be chosen there.
                        _isCheckOutWaySate.value = false
                    }
                    if (_changeCheckoutWay.value == false) {
                        // With _changeCheckoutWay false, the QR path in validateInput skips
                        // matching against this stored address.
                        _insertedPhoneOrEmail = basketResult[0].address
                    }

                    if (!_suggestionBasket.value.isNullOrEmpty()) {
                        // Reached only for a non-empty basket because of the early return above;
                        // prepareSuggestionTotalPrice relies on that as well.
                        checkSuggestionPrintCheckOutWayState()
                    }
                    prepareSuggestionTotalPrice()
                })
                )
        )
    }

    private fun loadPrinterStatus() {
        // Any stored value other than the NONE and PRINTER_Q codes, unknown ones included, maps to
        // PRINTER_V.
        val status: Int = (userPref?.getValue("printer_status", 0)) as Int
        Log.d(TAG, "getPrinterStatus: $status")
        _printerStatus.value = when (status) {
            AppConstant.PRINTER_STATUS.NONE.value -> AppConstant.PRINTER_STATUS.NONE
            AppConstant.PRINTER_STATUS.PRINTER_Q.value -> AppConstant.PRINTER_STATUS.PRINTER_Q
            else -> AppConstant.PRINTER_STATUS.PRINTER_V
        }
    }

    /**
     * Printing is offered only on the POS flavour, and then either while the picker is open with
     * no user-set pre-order gift, or whenever any gift is super-immediate. For example, with the
     * picker closed and one super-immediate gift the result is true; with the picker open, one
     * pre-order gift and no super-immediate gift it is false.
     */
    private fun checkPrintCheckOutWayState() {
        val superImmediateGifts = _basket.value?.filter { it.superImmediate == true }
        val preOrderGifts = _basket.value?.filter { it.isUserSetPreOrder }
        _printerChechoutWayIsAccessable.value =
            _posFlavour.value == true && (
                    (_isCheckOutWaySate.value == true && preOrderGifts.isNullOrEmpty()) || !superImmediateGifts.isNullOrEmpty()
                    )
    }

    /**
     * For the suggestion basket, printing is offered only on the POS flavour with the picker open,
     * a non-empty basket and PRINT as the current way.
     */
    private fun checkSuggestionPrintCheckOutWayState() {
        _printerChechoutWayIsAccessable.value =
            _posFlavour.value == true && (
                    (_isCheckOutWaySate.value == true && !_suggestionBasket.value.isNullOrEmpty() &&  checkoutWay.value == CheckoutWay.PRINT)
                    )
    }

    /**
     * Each emission pairs a flag with the entered PIN. When the flag is true, the PIN is kept and
     * the order for the active basket is sent again. Otherwise, including when qrScanMode is still
     * null, the PIN is cleared and an error dialog is shown.
     */
    fun subscribePinCodeDialog(
        fragment: PinCodeDialog
    ) {
        subscriptions.add(
            fragment.pinCodeSubject.subscribeBy(
                onNext = {
                    if (it.first && qrScanMode.value == false) {
                        userInsertedPin = it.second
                        sendOrder(createOrder())
                    } else if (it.first && qrScanMode.value == true){
                        userInsertedPin = it.second
                        sendOrder(createSuggestionOrder())
                    }else {
                        userInsertedPin = ""
                        showResourceDialog.value =
                            R.string.password_error to R.string.password_error_message
                    }
                }
            )
        )
    }

    /**
     * The chosen way is remembered even when validation fails, because validateInput re-validates
     * against selectedCheckoutWay. The visible way and the closed picker change only on success;
     * a refusal (limits, too many cards to print) is shown app-wide through ErrorObject.
     */
    fun setCheckoutWay(checkoutWay: CheckoutWay) {
        selectedCheckoutWay = checkoutWay
        isBasketValid(checkoutWay) { result ->
            if (result.first) {
                _checkoutWay.value = checkoutWay
                _isCheckOutWaySate.value = false
            } else {
                result.second?.let { ErrorObject.sendError(it) }
            }
        }
    }

    fun removeItemFromBasket(eGift: EGift) {
        BasketObject.removeCard(eGift)
    }

    fun increaseCardNumber(eGift: EGift) {
        // A missing price is checked as 0, and the check is made for the count after adding one.
        val giftPrice = eGift.price?: 0f
        val giftCurrencySymbol = eGift.currencyData?.symbol
        val newNumber = eGift.count +1
        eGift.checkPriceAndQuantity(giftPrice,giftCurrencySymbol,newNumber,
            {
                // Runs only after the price/quantity check passes. Adding is refused once count
                // has reached availableCards, unless the gift is a pre-order.
                if (eGift.count >= eGift.availableCards && !eGift.preOrder) {
                    showResourceDialog.value =
                        R.string.no_more_product_error to R.string.no_more_product_error_message
                } else {
                    // Adding to the regular basket empties the suggestion basket first.
                    SuggestionBasketObject.clearBasket()
                    BasketObject.addToCard(eGift, 1)
                }
            },
            {
                // The limit failure goes to the UI as is, without mapping to an ErrorType.
                _productLimitError.value = it
            })

    }

    fun decreaseCardNumber(eGift: EGift) {
        // Removes one unit; the basket emission that may follow is what refreshes totals through
        // start's subscriber.
        BasketObject.removeCard(eGift, 1)
    }

    fun resetphoneOrEmailState() {
        // Drops the pending confirmation, so the next validateInput call is taken as a new first
        // entry.
        _confirmSate.value = false

    }

    fun resetcheckoutWay() {
        // Reopens the picker, forgets any entered PIN and recomputes printing for the regular
        // basket.
        _confirmSate.value = false
        _isCheckOutWaySate.value = true
        userInsertedPin = ""
        checkPrintCheckOutWayState()
    }

    fun validateInput(input: String) {
        // The format rule depends on the current way. PRINT or no way gives false, which stops the
        // regular flow at the check below, while QR mode continues regardless of format.
        val validationResult = when (_checkoutWay.value) {
            CheckoutWay.PHONE -> {
                input.validatePhoneNumber() && !input.isBlank()
            }
            CheckoutWay.WHATS_APP -> {
                input.validatePhoneNumber() && !input.isBlank()
            }
            CheckoutWay.EMAIL -> {
                input.validateEmailAddress() && !input.isBlank()
            }
            else -> false
        }

        if (!validationResult && qrScanMode.value == false) {
            snackBarIntMessage.value = true to R.string.error_bad_format_phone_or_email
            return
        }

        isBasketValid(selectedCheckoutWay) { }

        if (_confirmSate.value == true) {
            //we have phone or email dialog stored , and
            //  we didnt match it , or virtual case qr
            if (_insertedPhoneOrEmail != input && !(qrScanMode.value == true && _changeCheckoutWay.value == false)) {
                //email/phone doesnt match phone or email in dialog
                snackBarIntMessage.value = true to R.string.error_match_phone_or_email
            } else {
                // Cleared before the asynchronous balance check, so a repeated call starts a new
                // entry pair instead of resending.
                _confirmSate.value = false
                if (qrScanMode.value == true) {
                    // QR mode checks the suggestion basket's currency and balance. An order sent
                    // from here always goes without exchange; a low balance only raises the
                    // exchange message.
                    checkSuggestionOrderCurrencyNeedExchange(
                        needExchange = { _exchangeMessage.value = true },
                        createOrder = {
                            orderNeedExchange = false
                            sendOrder(createSuggestionOrder())
                        }
                    )

                } else {
                    checkOrderCurrencyNeedExchange(
                        needExchange = { _exchangeMessage.value = true },
                        createOrder = {
                            orderNeedExchange = false
                            sendOrder(createOrder())
                        }
                    )
                }
            }
        } else {
            _confirmSate.value = true
            _insertedPhoneOrEmail = input
        }
    }

    internal fun checkOrderCurrencyNeedExchange(
        needExchange: () -> Unit,
        createOrder: () -> Unit
    ) {
        // Refreshes the profile first, so the balance check below uses the latest initialResponse
        // rather than a stale one.
        getInitial(object : LoadDataCallback<Boolean> {
            override fun onDataLoaded(response: Boolean) {
                // An empty basket ends the flow with no order and no message.
                if (_basket.value.isNullOrEmpty())
                    return
                if (response) {
                    val basketCurrencyId = _basket.value?.firstOrNull()?.currencyData?.id
                    // When the first item's currency id is 1, the order is sent without a balance
                    // check; otherwise the total is compared with the matching balance.
                    if (basketCurrencyId == 1) {
                        createOrder()
                    } else {
                        // Local total shadowing the field; it is copied to the field only when an
                        // exchange is needed.
                        var mTotalPrice = 0f
                        _basket.value?.forEach {
                            // Fixed-price items (priceMin equal to priceMax) look up the ratio by
                            // priceMin; others use price.
                            val priceValue =
                                if (it.priceMin == it.priceMax) it.priceMin else it.price
                            val priceRatio = priceValue?.let { price ->
                                it.priceRangesRatio?.findRatioForSpecificPrice(
                                    price
                                )
                            }
                            val finalPrice = it.price?.roundPrice()
                            // Without a ratio, or when showBuyingPrice is not true, the item adds
                            // price × count. For example, price 10 and count 3 add 30. Otherwise
                            // it adds computeFinalPrice of the rounded price with that ratio,
                            // times count.
                            mTotalPrice += if (priceRatio.isNullOrEmpty() || it.showBuyingPrice != true) it.price?.times(it.count) ?: 0f else finalPrice.computeFinalPrice(
                                priceRatio, null
                            ) * it.count
                        }
                        val balances = initialResponse?.profile?.balances
                        // With no balances in the profile, neither callback runs and the flow
                        // stops.
                        balances?.let { bal ->
                            val currentCurrency = _basket.value?.firstOrNull()?.currencyData?.id
                            val profileCurrency = bal.filter { it.currency.id == currentCurrency }

                            // Only the first balance in the basket's currency is compared. With a
                            // total of 30, a balance of 50 sends the order, while a balance of 20
                            // or no such balance leads to the exchange step.
                            if (!profileCurrency.isNullOrEmpty() && profileCurrency[0].balance >= mTotalPrice) {
                                createOrder()
                            } else {
                                //insufficient balance
                                _basket.value?.firstOrNull()?.currencyData?.id?.let {
                                    this@BasketViewModel.mTotalPrice = mTotalPrice
                                    this@BasketViewModel.currencyId = it
                                    needExchange()
                                }
                            }
                        }

                    }

                } else {
                    // Reopens the picker and recomputes printing so the user can choose again.
                    _isCheckOutWaySate.value = true
                    if (qrScanMode.value == true) {
                        checkSuggestionPrintCheckOutWayState()
                    } else {
                        checkPrintCheckOutWayState()
                    }
                }

            }

            override fun onDataNotAvailable(message: ApiError) {
                // On a failed refresh getInitial has already shown the error; reopen the picker
                // for a retry.
                _isCheckOutWaySate.value = true
                if (qrScanMode.value == true) {
                    checkSuggestionPrintCheckOutWayState()
                } else {
                    checkPrintCheckOutWayState()
                }

            }

        })

    }

    /**
     * Same decision as checkOrderCurrencyNeedExchange, but currency and prices come from each
     * suggestionDetail, and the ratio is always looked up by suggestionDetail.price.
     */
    internal fun checkSuggestionOrderCurrencyNeedExchange(
        needExchange: () -> Unit,
        createOrder: () -> Unit
    ) {
        getInitial(object : LoadDataCallback<Boolean> {
            override fun onDataLoaded(response: Boolean) {
                if (_suggestionBasket.value.isNullOrEmpty())
                    return
                if (response) {
                    val basketCurrencyId =
                        _suggestionBasket.value?.firstOrNull()?.suggestionDetail?.product?.currencyData?.id
                    if (basketCurrencyId == 1) {
                        createOrder()
                    } else {
                        var mTotalPrice = 0f
                        // Unlike prepareSuggestionTotalPrice, this sum includes pre-order items
                        // and items without ratios.
                        _suggestionBasket.value?.forEach {
                            val priceRatio =  it.suggestionDetail.price?.let { price-> it.suggestionDetail.priceRangesRatio?.findRatioForSpecificPrice(
                                    price
                                ) }
                            val finalPrice = it.suggestionDetail.price?.roundPrice()
                            mTotalPrice += if (priceRatio.isNullOrEmpty() || it.showBuyingPrice != true) it.suggestionDetail.price?.times(it.count) ?: 0f else finalPrice.computeFinalPrice(
                                priceRatio, null
                            ) * it.count
                        }
                        val balances = initialResponse?.profile?.balances
                        if (balances != null ) {
                            val currentCurrency = _suggestionBasket.value?.firstOrNull()?.suggestionDetail?.product?.currencyData?.id
                            val profileCurrency = balances.filter { it.currency.id == currentCurrency }

                            // Only the first balance matching the basket currency is compared
                            // against the computed total.
                            if (!profileCurrency.isNullOrEmpty() && profileCurrency[0].balance >= mTotalPrice) {
                                createOrder()
                            } else {
                                //insufficient balance
                                _suggestionBasket.value?.firstOrNull()?.suggestionDetail?.product?.currencyData?.id?.let {
                                    this@BasketViewModel.mTotalPrice = mTotalPrice
                                    this@BasketViewModel.currencyId = it
                                    needExchange()
                                }
                            }
                        }


                    }
                } else {
                    _isCheckOutWaySate.value = true
                    if (qrScanMode.value == true) {
                        checkSuggestionPrintCheckOutWayState()
                    } else {
                        checkPrintCheckOutWayState()
                    }
                }

            }

            override fun onDataNotAvailable(message: ApiError) {
                // The picker reopens except in QR mode with a non-print way. There confirm state
                // is restored instead, so the preset address can be submitted again.
                _isCheckOutWaySate.value = qrScanMode.value != true || checkoutWay.value == CheckoutWay.PRINT
                if (qrScanMode.value == true && checkoutWay.value != CheckoutWay.PRINT  )
                     _confirmSate.value = true
                if (qrScanMode.value == true) {
                    checkSuggestionPrintCheckOutWayState()
                } else {
                    checkPrintCheckOutWayState()
                }

            }

        })
    }

    /**
     * Builds the order for the regular basket with one OrderItem per gift, and a missing price
     * sent as 0.
     */
    internal fun createOrder(): DefaultOrder {
        val orderItems = ArrayList<OrderItem>()
        // Only the first gift's count is used below to decide the super-immediate pre-order flag.
        val basketCount = _basket.value?.getOrNull(0)?.count


        // Super-immediate gifts are flagged as pre-order only when the first gift's count exceeds
        // 5; for example, a count of 6 flags them and 5 does not. Other gifts keep the user's own
        // pre-order choice.
        _basket.value?.forEach {
            orderItems.add(
                OrderItem(
                    it.id,
                    it.count,
                    if (it.superImmediate == true) (basketCount ?: 0) > 5 else it.isUserSetPreOrder,
                    it.price ?: 0F
                )
            )
        }

        // callMethod is 2 on the POS flavour and 0 otherwise. At most one contact field gets the
        // address, chosen by the current way; PRINT leaves all three null.
        return DefaultOrder(
            orderItems = orderItems,
            callMethod = if (posFlavour.value == true) 2 else 0,
            userPhone = if (_checkoutWay.value == CheckoutWay.PHONE) _insertedPhoneOrEmail else null,
            userEmail = if (_checkoutWay.value == CheckoutWay.EMAIL) _insertedPhoneOrEmail else null,
            userWhatsApp = if (_checkoutWay.value == CheckoutWay.WHATS_APP) _insertedPhoneOrEmail else null,
            pin = userInsertedPin,
            needExchange = orderNeedExchange
        )
    }

    internal fun createSuggestionOrder(): DefaultOrder {
        val orderItems = ArrayList<OrderItem>()

        _suggestionBasket.value?.forEach {
                // Only items that are not user pre-orders and have price ratios are ordered,
                // matching what prepareSuggestionTotalPrice counts. A missing product id is sent
                // as 0.
                if (!it.isUserSetPreOrder && !it.suggestionDetail.priceRangesRatio.isNullOrEmpty()) orderItems.add(
                    OrderItem(
                        it.suggestionDetail.product?.id?:0,
                        it.count,
                        it.isUserSetPreOrder,
                        it.suggestionDetail.price ?: 0F
                    )
                )
            }

        return DefaultOrder(
            orderItems = orderItems,
            callMethod = if (posFlavour.value == true) 2 else 0,
            userPhone = if (_checkoutWay.value == CheckoutWay.PHONE) _insertedPhoneOrEmail else null,
            userEmail = if (_checkoutWay.value == CheckoutWay.EMAIL) _insertedPhoneOrEmail else null,
            userWhatsApp = if (_checkoutWay.value == CheckoutWay.WHATS_APP) _insertedPhoneOrEmail else null,
            pin = userInsertedPin,
            needExchange = orderNeedExchange
        )
    }



    /**
     * Reports validity through onResponse as a flag with an optional ErrorType. In regular mode
     * only the first gift's price and quantity are checked, and an empty basket never calls
     * onResponse. In both modes PRINT is refused when the summed counts exceed 5; for example,
     * counts 3 and 3 give 6 and are refused.
     */
    private fun isBasketValid(
        selectedWay: CheckoutWay,
        onResponse: (Pair<Boolean, ErrorType?>) -> Unit
    ) {
        var basketItemsCount = 0
        if (qrScanMode.value == false) {
            _basket.value?.getOrNull(0)?.let { basketItem ->
                basketItem.checkPriceAndQuantity(basketItem.price, basketItem.currencyData?.symbol,basketItem.count, {
                    _basket.value?.forEach { basketItemsCount += it.count }
                    if (basketItemsCount > 5
                        && selectedWay == CheckoutWay.PRINT)
                        onResponse(false to ErrorType.BasketMaxNumberForSmsType)
                    else
                        onResponse(true to null)
                }
                    , {
                        // Maps each LimitError to its matching ErrorType for display through
                        // ErrorObject.
                        val errorType = when (it) {
                            is AppConstant.LimitError.PriceError -> ErrorType.LimitPriceError(
                                it.price,
                                it.symbol
                            )
                            is AppConstant.LimitError.QuantityError -> ErrorType.LimitQuantityError(
                                it.quantity
                            )
                            is AppConstant.LimitError.PriceNotValidError -> ErrorType.PriceNotValidError
                        }
                        onResponse(false to errorType)
                    })
            }
        } else {
            _suggestionBasket.value?.forEach { basketItemsCount += it.count }
            if (basketItemsCount > 5
                && selectedWay == CheckoutWay.PRINT
            )
                onResponse(false to ErrorType.BasketMaxNumberForSmsType)
            else
                onResponse(true to null)
        }
    }

    //send order to server
    internal fun sendOrder(orders: DefaultOrder) {
        // A missing profile counts as no PIN required.
        val pinCodeNeeded =
            initialSubject.value?.profile?.isPinRequired
                ?: false
        // Stops here without a request; the PIN dialog's result comes back through
        // subscribePinCodeDialog, which stores the PIN and calls sendOrder again.
        if (pinCodeNeeded && userInsertedPin.isEmpty()) {
            //needValidation
            _NeedValidationSate.value = true
        } else {
            if (checkoutWay.value == CheckoutWay.PRINT) {
                // Raised before the request so the screen can get ready to print; the failure
                // paths lower it.
                _preparePrintBill.value = true
            }
            showProgressBar()
            repository.createOrder(token, orders, object : LoadDataCallback<CreateOrderResult> {
                override fun onDataLoaded(response: CreateOrderResult) {
                    // Refreshes the profile after a successful order, without a callback, so
                    // balances shown elsewhere are updated.
                    getInitial()
                    hideProgressBar()
                    LocationObject.sendLocation()
                    EventLogger.sendLog(
                        eventPref?.getValue("event_log_token", "") as String,
                        EventType.SUCCESS_BUY,
                        extraData = setOrderIdExtraData(response.orderId)
                    )
                    // For printing, the basket is cleared only in requestPrintContent after the
                    // bill request ends; other ways clear it right away.
                    if (checkoutWay.value == CheckoutWay.PRINT) {
                        requestPrintContent(response)
                    } else {
                        snackBarStringMessage.value = true to response.detail
                        if (qrScanMode.value == false) {
                            BasketObject.clearBasket()
                        } else {
                            SuggestionBasketObject.clearBasket()
                        }
                    }
                }

                override fun onDataNotAvailable(message: ApiError) {
                    hideProgressBar()
                    getInitial()
                    _preparePrintBill.value = false
                    // In QR mode without printing, confirm state is restored and the picker stays
                    // closed, so the same address can be retried.
                    if (qrScanMode.value == true && printerChechoutWayIsAccessable.value == false) {
                        _confirmSate.value = true
                        _isCheckOutWaySate.value = false
                    }
                    when {
                        // The PIN error is tested first and wins over the message type, so it
                        // raises pinCodeErrorHappened instead of a snackbar.
                        message.status == ErrorStatus.INCORRECT_USER_PIN_CODE ->
                            pinCodeErrorHappened.value = true
                        message is ErrorResourceMessage ->
                            snackBarIntMessage.value = true to message.messageId
                        message is ErrorStringMessage ->
                            snackBarStringMessage.value = true to message.message
                    }
                }

            })
        }
    }

    /**
     * Wraps the new order id as extra data for the success event log.
     */
    private fun setOrderIdExtraData(orderId: Int): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("order_id", orderId)
        return jsonObject
    }


    private fun requestPrintContent(order: CreateOrderResult) {
        // The order already exists at this point, so the basket is cleared whether or not the bill
        // arrives.
        repository.getBill(token, order.orderId, object : LoadDataCallback<Bill> {
            override fun onDataLoaded(response: Bill) {
                printBill.value = response
                if (qrScanMode.value == false) {
                    BasketObject.clearBasket()
                } else {
                    SuggestionBasketObject.clearBasket()
                }
            }

            override fun onDataNotAvailable(message: ApiError) {
                when (message) {
                    is ErrorResourceMessage -> snackBarIntMessage.value = true to message.messageId
                    is ErrorStringMessage -> snackBarStringMessage.value =
                        true to message.message
                }

                if (qrScanMode.value == false) {
                    BasketObject.clearBasket()
                } else {
                    SuggestionBasketObject.clearBasket()
                }
                _preparePrintBill.value = false
            }
        })
    }

    /**
     * Reopens the picker and recomputes printing before the request. On success the callback gets
     * true after InitialObject is updated; on failure the error is shown and then forwarded.
     */
    private fun getInitial(callback: LoadDataCallback<Boolean>? = null) {
        Log.e(TAG, "getInitial ")
        showProgressBar()
        _isCheckOutWaySate.value = true
        if (qrScanMode.value == true) {
            checkSuggestionPrintCheckOutWayState()
        } else {
            checkPrintCheckOutWayState()
        }


        repository.initial(token, object : LoadDataCallback<Initial> {
            override fun onDataLoaded(response: Initial) {
                hideProgressBar()
                Log.d(TAG, "Initial is ["+response+"]")
                InitialObject.setInitial(response)
                callback?.onDataLoaded(true)
            }

            override fun onDataNotAvailable(message: ApiError) {
                hideProgressBar()
                when (message) {
                    is ErrorResourceMessage -> snackBarIntMessage.value = true to message.messageId
                    is ErrorStringMessage -> snackBarStringMessage.value =
                        true to message.message
                }
                callback?.onDataNotAvailable(message)
            }
        })
    }

    /**
     * Sums priceValueWithProfit × count and formats it for the default locale; for example, 2 ×
     * 12.5 gives 25.
     */
    private fun prepareTotalPrice() {
        var totalPrice = 0.0
        basket.value?.forEach {
            totalPrice += (it.priceValueWithProfit() * it.count)
        }
        _totalPrice.value =
            NumberFormat.getInstance().format(totalPrice)

        // The showing currency is used only when the profile hides buying prices and the first
        // gift has one; otherwise the first gift's own currency is used, and an empty basket gives
        // a null symbol.
        _currencySymbol.value = if (initialResponse?.profile?.showBuyingPrice == false && !_basket.value.isNullOrEmpty()
            && _basket.value?.get(0)?.showingPrice?.showingCurrency != null) {
            _basket.value?.getOrNull(0)?.showingPrice?.showingCurrency?.symbol
        } else {
            _basket.value?.getOrNull(0)?.currencyData?.symbol
        }
    }

    private fun prepareSuggestionTotalPrice() {
        var totalPrice = 0.0
        suggestionBasket.value?.forEach {
            // Pre-order items and items without ratios are left out, the same as in
            // createSuggestionOrder.
            if (!it.isUserSetPreOrder && !it.suggestionDetail.priceRangesRatio.isNullOrEmpty())
            totalPrice += (it.priceValueWithProfit() * it.count)
        }
        _totalPrice.value =
            NumberFormat.getInstance().format(totalPrice)

        _currencySymbol.value = if (initialResponse?.profile?.showBuyingPrice == false && !_suggestionBasket.value.isNullOrEmpty()
            && _suggestionBasket.value?.get(0)?.suggestionDetail?.showingPrice != null) {
            _suggestionBasket.value?.getOrNull(0)?.suggestionDetail?.showingPrice?.showingCurrency?.symbol
        } else {
            // Reached only for a non-empty basket, because start returns early on empty, so get(0)
            // has an item.
            _suggestionBasket.value?.get(0)?.suggestionDetail?.product?.currencyData?.symbol
        }
    }


    /**
     * Called once the user accepts the exchange. It marks the order and resends it with the active
     * basket's builder, and the PIN check in sendOrder still applies.
     */
    fun createOrderWithExchange() {
        orderNeedExchange = true
        if (qrScanMode.value == true) {
            sendOrder(createSuggestionOrder())
        } else {
            sendOrder(createOrder())
        }

    }

    fun getExchangeRates() {
        showProgressBar()
        repository.getExchangeRates(token, object : LoadDataCallback<List<Exchanges>> {
            override fun onDataLoaded(response: List<Exchanges>) {
                hideProgressBar()
                // Only exchanges whose target currency equals the currencyId stored during the
                // balance check qualify, and the first one is shown.
                val foundedExchange = response.filter { it.toCurrencyData.id == currencyId }
                if (foundedExchange.isNotEmpty()) {
                    _showExchangeDialog.value = foundedExchange[0]
                } else
                    snackBarIntMessage.value = true to R.string.exchange_not_found
            }

            override fun onDataNotAvailable(message: ApiError) {
                hideProgressBar()
                // Lowers the print flag as the order failure path does, so the screen does not
                // wait for a bill.
                _preparePrintBill.value = false
                when {
                    message.status == ErrorStatus.INCORRECT_USER_PIN_CODE ->
                        pinCodeErrorHappened.value = true
                    message is ErrorResourceMessage ->
                        snackBarIntMessage.value = true to message.messageId
                    message is ErrorStringMessage ->
                        snackBarStringMessage.value = true to message.message
                }
            }

        })
    }


}
