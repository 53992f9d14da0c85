/*
 * Runs the crypto order screen by chaining three loads: market currencies, then commission rates,
 * then the first page of waiting orders, each started only from the previous step's success
 * callback, so any failure stops the chain and shows a snackbar. Paging state (offset, limit,
 * lastPage) is shared by loadCryptoOrders and the two reset methods, which must zero it before
 * reloading. Order creation checks the shared initial profile for a PIN requirement and, once the
 * PIN dialog reports a PIN, calls itself again with the stored value.
 */
package com.calletia.app.android.presentation.crypto

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calletia.app.android.R
import com.calletia.app.android.data.local.pref.EventPreference
import com.calletia.app.android.data.local.pref.UserPreference
import com.calletia.app.android.data.model.CommissionRatesResult
import com.calletia.app.android.data.model.CryptoMarketCurrenciesResult
import com.calletia.app.android.data.model.CryptoOrderBody
import com.calletia.app.android.data.model.CryptoOrderResult
import com.calletia.app.android.data.model.CryptoOrdersRequestResult
import com.calletia.app.android.data.model.Initial
import com.calletia.app.android.data.remote.ApiError
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.presentation.base.BaseViewModel
import com.calletia.app.android.presentation.base.InitialObject
import com.calletia.app.android.presentation.pincode.PinCodeDialog
import com.calletia.app.android.util.AppConstant
import com.calletia.app.android.util.EventLogger
import com.calletia.app.android.util.EventType
import com.calletia.app.android.util.SingleLiveEvent
import com.google.gson.JsonObject
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject

class ECryptoViewModel(private val repository: UserRepository, private val eventPref: EventPreference?,
                       private val userPref: UserPreference?) : BaseViewModel() {

    /**
     * Read once at construction; every repository call in this class reuses this value.
     */
    private val token: String = userPref?.getValue("TKN", "") as String
    private var crypto_amount_value: Double = 0.0
    private var offsetValue: Int = 0
    private var limitValue: Int = 25

    /**
     * Replaced in init by the shared InitialObject subject; createCryptoOrder reads its latest
     * value to decide whether a PIN is required.
     */
    private var initialSubject: BehaviorSubject<Initial> = BehaviorSubject.create()

    private val _cryptoCurrencies = MutableLiveData<CryptoMarketCurrenciesResult>()
    private val _commissionRates = MutableLiveData<CommissionRatesResult>()
    private val _cryptoOrderResult = SingleLiveEvent<CryptoOrderResult>()
    private val _cryptoOrdersList = SingleLiveEvent<List<CryptoOrderResult>>()
    private val _NeedValidationSate = MutableLiveData<Boolean>()

    val showSwipeRefreshLayout = SingleLiveEvent<Boolean>()
    val pinCodeErrorHappened = MutableLiveData<Boolean>()

    fun getCryptoAmountValue(): Double {
        return crypto_amount_value
    }

    fun setCryptoAmountValue(crypto_amount_value: Double) {
        this.crypto_amount_value = crypto_amount_value
    }

    fun getCryptoCurrencies(): LiveData<CryptoMarketCurrenciesResult> {
        return _cryptoCurrencies
    }

    fun getCommissionRates(): LiveData<CommissionRatesResult> {
        return _commissionRates
    }

    fun getCryptoOrderResult(): LiveData<CryptoOrderResult> {
        return _cryptoOrderResult
    }

    fun getCryptoOrdersList(): LiveData<List<CryptoOrderResult>> {
        return _cryptoOrdersList
    }

    fun getValidationSate(): LiveData<Boolean> {
        return _NeedValidationSate
    }

    private var userInsertedPin: String = ""

    fun getUserInsertedPin(): String {
        return userInsertedPin
    }

    fun setUserInsertedPin(value: String) {
        this.userInsertedPin = value
    }

    /**
     * Set true when a page comes back shorter than limit, and reset to false only by
     * clearAndGetCryptoOrdersList and refreshPage.
     */
    var lastPage: MutableLiveData<Boolean> = MutableLiveData()
    var offset: Int
        get() = offsetValue
        set(value) {
            offsetValue = value
        }

    var limit: Int
        get() = limitValue
        set(value) {
            limitValue = value
        }


    init {
        this.initialSubject = InitialObject.subscribe()
    }

    override fun <T> start(input: T) {
        super.start(input)
        loadCryptoCurrencies()
    }

    /**
     * Any stored value other than NONE or PRINTER_Q maps to PRINTER_V, so only the NONE value
     * returns false. createOrder uses the result to pick 2 or 0.
     */
    private fun isPosVersion(): Boolean {
        val printerStatus = when (userPref?.getValue("printer_status", 0) as Int) {
            AppConstant.PRINTER_STATUS.NONE.value -> AppConstant.PRINTER_STATUS.NONE
            AppConstant.PRINTER_STATUS.PRINTER_Q.value -> AppConstant.PRINTER_STATUS.PRINTER_Q
            else -> AppConstant.PRINTER_STATUS.PRINTER_V
        }

        return printerStatus != AppConstant.PRINTER_STATUS.NONE
    }

    /**
     * First step of the load chain. The swipe indicator is cleared at once, and a successful
     * response starts loadCommissionRates.
     */
    private fun loadCryptoCurrencies() {
        showProgressBar()
        showSwipeRefreshLayout.value = false
        repository.getCryptoCurrencies(token, object : UserRepository.LoadDataCallback<CryptoMarketCurrenciesResult> {
            override fun onDataLoaded(response: CryptoMarketCurrenciesResult) {
                hideProgressBar()
                _cryptoCurrencies.value = response
                loadCommissionRates()
            }

            override fun onDataNotAvailable(message: ApiError) {
                hideProgressBar()
                if (message is ApiError.ErrorResourceMessage) {
                    snackBarIntMessage.value = (true to message.messageId)
                } else if (message is ApiError.ErrorStringMessage) {
                    snackBarStringMessage.value = (true to message.message)
                }

            }

        })
    }

    /**
     * Second step of the chain; only its success triggers loadCryptoOrders.
     */
    private fun loadCommissionRates() {
        showProgressBar()
        repository.getCommissionRates(token, object : UserRepository.LoadDataCallback<CommissionRatesResult> {
            override fun onDataLoaded(response: CommissionRatesResult) {
                hideProgressBar()
                _commissionRates.value = response
                loadCryptoOrders()
            }

            override fun onDataNotAvailable(message: ApiError) {
                hideProgressBar()
                if (message is ApiError.ErrorResourceMessage) {
                    snackBarIntMessage.value = (true to message.messageId)
                } else if (message is ApiError.ErrorStringMessage) {
                    snackBarStringMessage.value = (true to message.message)
                }
            }

        })
    }

    /**
     * When the profile requires a PIN and none is stored, no request is sent and the validation
     * state is raised instead. If the profile or the flag is missing, the order goes out without a
     * PIN.
     */
    fun createCryptoOrder() {
        if (initialSubject.value?.profile?.isPinRequired != null
                && initialSubject.value?.profile?.isPinRequired!!
                && userInsertedPin.length == 0) {

            _NeedValidationSate.value = true
        } else {
            showProgressBar()
            repository.createCryptoOrder(token, createOrder(), object : UserRepository.LoadDataCallback<CryptoOrderResult> {
                override fun onDataLoaded(response: CryptoOrderResult) {
                    hideProgressBar()
                    _cryptoOrderResult.value = response
                    // Logged only after the server accepts the order, with the returned order id
                    // as extra data.
                    EventLogger.sendLog(eventPref?.getValue("event_log_token", "")
                            as String, EventType.CRYPTO_ORDER_CREATE, extraData = setExtraData(response.id))
                }

                override fun onDataNotAvailable(message: ApiError) {
                    hideProgressBar()
                    if (message is ApiError.ErrorResourceMessage) {
                        snackBarIntMessage.value = (true to message.messageId)
                    } else if (message is ApiError.ErrorStringMessage) {
                        snackBarStringMessage.value = (true to message.message)
                    }
                }

            })
            // Runs right after the request is dispatched, not in the callback; the body already
            // holds the PIN, so the next order needs a fresh one.
            userInsertedPin = ""
        }
    }

    /**
     * Uses the first market currency and that currency's first allowed currency, falling back to
     * id 1 when currencies are not loaded yet or the lists are empty. The amount comes from
     * setCryptoAmountValue.
     */
    private fun createOrder(): CryptoOrderBody {
        return CryptoOrderBody(
                getCryptoCurrencies().value?.results?.firstOrNull()?.id ?: 1,
                getCryptoCurrencies().value?.results?.firstOrNull()?.allowedCurrencies?.firstOrNull()?.id ?: 1,
                getCryptoAmountValue(),
                if (isPosVersion()) 2 else 0,
                userInsertedPin)
    }

    /**
     * Offset advances by the size of each page. With limit 25 and offset 0, a 25-item page sets
     * offset to 25 and keeps paging open; a following 10-item page sets offset to 35 and lastPage
     * to true.
     */
    fun loadCryptoOrders() {
        // Once the last page has loaded, further calls do nothing until the list is cleared again.
        if (getCryptoOrdersList().value != null && lastPage.value == true)
            return

        showProgressBar()
        repository.getWaitingCryptoOrdersList(token, limit, offset, 1, object : UserRepository.LoadDataCallback<CryptoOrdersRequestResult> {
            override fun onDataLoaded(response: CryptoOrdersRequestResult) {
                hideProgressBar()
                showSwipeRefreshLayout.value = false
                // Null results leave offset and lastPage unchanged, and null is still posted as
                // the list.
                if (response.results != null) {
                    val size = response.results!!.size
                    offset += size
                    if (size < limit)
                        lastPage.value = true
                }
                // Only the latest page is posted, not an accumulated list.
                _cryptoOrdersList.value = response.results
            }

            override fun onDataNotAvailable(message: ApiError) {
                hideProgressBar()
                showSwipeRefreshLayout.value = false
                if (message is ApiError.ErrorResourceMessage) {
                    snackBarIntMessage.value = (true to message.messageId)
                } else if (message is ApiError.ErrorStringMessage) {
                    snackBarStringMessage.value = (true to message.message)
                }
            }

        })
    }

    /**
     * The list is set to null before the reload so the guard in loadCryptoOrders lets the
     * first page load.
     */
    fun clearAndGetCryptoOrdersList() {
        lastPage.value = false
        _cryptoOrdersList.value = null
        offsetValue = 0
        loadCryptoOrders()
    }

    /**
     * Unlike clearAndGetCryptoOrdersList, this reruns the whole chain through start, reloading
     * currencies and commission rates before the orders.
     */
    fun refreshPage() {
        lastPage.value = false
        _cryptoOrdersList.value = null
        offsetValue = 0
        start<Any?>(null)
    }

    /**
     * The pair's first value marks whether PIN entry succeeded and the second is the PIN. On
     * success the stored PIN lets createCryptoOrder pass its PIN check; on failure the PIN is
     * cleared and an error dialog is shown.
     */
    fun subscribePinCodeDialog(fragment: PinCodeDialog) {
        subscriptions.add(
                fragment.pinCodeSubject.subscribeBy(onNext = {
                    if (it.first) {
                        setUserInsertedPin(it.second)
                        createCryptoOrder()
                    } else {
                        setUserInsertedPin("")
                        showResourceDialog.value = (R.string.password_error to R.string.password_error_message)
                    }
                }))
    }


    /**
     * Builds the extra payload for the order-created event, holding the order id under "order".
     */
    private fun setExtraData(orderId: Int?): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("order", orderId)
        return jsonObject
    }


    companion object {

        private val TAG = ECryptoViewModel::class.java.simpleName
    }

}
