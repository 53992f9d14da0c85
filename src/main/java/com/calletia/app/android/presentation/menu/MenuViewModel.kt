/*
 * Loads paged order reports of three kinds (digital, physical and crypto) and a product report for
 * a time range, and publishes each result through its own LiveData. Each paged kind keeps its next
 * page URL in a public var. The caller sets that URL first, and each response replaces it with the
 * server's next link. An empty URL makes a fetch fall through to the next kind, in the order
 * digital, physical, crypto. The product report takes its user id from the latest Initial received
 * from InitialObject, and failed requests become snack bar messages.
 */
package com.calletia.app.android.presentation.menu

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calletia.app.android.data.local.pref.UserPreference
import com.calletia.app.android.data.model.CryptoOrdersRequestResult
import com.calletia.app.android.data.model.Initial
import com.calletia.app.android.data.model.ReportProduct
import com.calletia.app.android.data.model.Transaction
import com.calletia.app.android.data.model.UserOrder
import com.calletia.app.android.data.remote.ApiError
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.presentation.base.BaseViewModel
import com.calletia.app.android.presentation.base.InitialObject
import com.calletia.app.android.util.SingleLiveEvent
import io.reactivex.rxkotlin.subscribeBy

class MenuViewModel constructor(private val userRepository: UserRepository, private val pref: UserPreference?)
    : BaseViewModel() {

    companion object {
        private const val TAG = "MenuViewModel"

    }
    private val _onSignOutClicked = MutableLiveData<Boolean>()
    val onSignOutClicked: LiveData<Boolean>
        get() = _onSignOutClicked
    /**
     * Read once at construction from the preference key TKN, so a token stored later is not seen
     * by this instance.
     */
    private val token = pref?.getValue("TKN", "") as String
    /**
     * Next page URL for digital orders; empty means no more pages, which makes the digital fetch
     * go on to physical orders.
     */
    var digitalOrderUrl = ""
    var physicalOrderUrl = ""
    var cryptoOrderUrl = ""
    val digitalOrdersReport = SingleLiveEvent<UserOrder>()
    val physicalOrdersReport = SingleLiveEvent<Transaction>()
    val cryptoOrdersReport = SingleLiveEvent<CryptoOrdersRequestResult>()
    val productsReport: MutableLiveData<List<ReportProduct>> = SingleLiveEvent()
    private val _initial = SingleLiveEvent<Initial>()
    val initial: LiveData<Initial>
        get() = _initial

    /**
     * Subscribes in init so that initial is filled as soon as InitialObject emits.
     */
    init {
        subscribeForEvents()
    }

    private fun subscribeForEvents() {
        // The disposable joins the base class subscriptions. Errors are only logged, so initial
        // keeps its last value.
        subscriptions.add(InitialObject.subscribe()
                .subscribeBy(
                        onNext = {
                            _initial.value = it
                        }, onError = {
                   Log.e(TAG, "Error on Initial Object [$it]")
                }, onComplete = {}))
    }

    /**
     * Fetches the next digital page, or calls the physical fetch when there is none, which may in
     * turn call the crypto fetch. Example: with the digital and physical URLs empty and the crypto
     * URL set, one call here loads a crypto page.
     */
    fun getDigitalOrdersInGivenTime() {
        if (digitalOrderUrl.isEmpty()) {
            getPhysicalOrdersInGivenTime()
            return
        }
        showProgressBar()
        userRepository.getDigitalOrdersInGivenTime(token, digitalOrderUrl,
                object : UserRepository.LoadDataCallback<UserOrder> {
                    override fun onDataLoaded(response: UserOrder) {
                        hideProgressBar()
                        // A null next link clears the URL, so the following call to this method
                        // moves on to physical orders.
                        val lUrl = response?.next
                        if (lUrl != null)
                            digitalOrderUrl = lUrl
                        else
                            digitalOrderUrl = ""
                        digitalOrdersReport.value = response
                    }

                    // The URL is left unchanged on failure, so calling again retries the same
                    // page.
                    override fun onDataNotAvailable(message: ApiError) {
                        hideProgressBar()
                        when (message) {
                            is ApiError.ErrorResourceMessage -> snackBarIntMessage.value = true to message.messageId
                            is ApiError.ErrorStringMessage -> snackBarStringMessage.value = true to message.message
                        }
                    }
                })
    }

    /**
     * Follows the same pattern as the digital fetch, but an empty URL hands off to the crypto
     * fetch.
     */
    fun getPhysicalOrdersInGivenTime() {
        if (physicalOrderUrl.isEmpty()) {
            getCryptoOrdersInGivenTime()
            return
        }
        showProgressBar()
        userRepository.getPhysicalOrdersInGivenTime(token, physicalOrderUrl,
                object : UserRepository.LoadDataCallback<Transaction> {
                    override fun onDataLoaded(response: Transaction) {
                        hideProgressBar()
                        val lUrl = response?.next
                        if (lUrl != null)
                            physicalOrderUrl = lUrl
                        else
                            physicalOrderUrl = ""
                        physicalOrdersReport.value = response
                    }

                    override fun onDataNotAvailable(message: ApiError) {
                        hideProgressBar()
                        when (message) {
                            is ApiError.ErrorResourceMessage -> snackBarIntMessage.value = true to message.messageId
                            is ApiError.ErrorStringMessage -> snackBarStringMessage.value = true to message.message
                        }
                    }
                })
    }

    /**
     * Last in the chain: with an empty URL it returns without a request and shows no progress bar.
     */
    fun getCryptoOrdersInGivenTime() {
        if (cryptoOrderUrl.isEmpty()) {
            return
        }
        showProgressBar()
        userRepository.getCryptoOrdersInGivenTime(token, cryptoOrderUrl,
                object : UserRepository.LoadDataCallback<CryptoOrdersRequestResult> {
                    override fun onDataLoaded(response: CryptoOrdersRequestResult) {
                        hideProgressBar()
                        // Clearing the URL when next is null ends paging for crypto orders.
                        val lUrl = response?.next
                        if (lUrl != null)
                            cryptoOrderUrl = lUrl
                        else
                            cryptoOrderUrl = ""
                        cryptoOrdersReport.value = response
                    }

                    override fun onDataNotAvailable(message: ApiError) {
                        hideProgressBar()
                        when (message) {
                            is ApiError.ErrorResourceMessage -> snackBarIntMessage.value = true to message.messageId
                            is ApiError.ErrorStringMessage -> snackBarStringMessage.value = true to message.message
                        }
                    }
                })
    }

    fun getCascadeInvoiceItemsReport(startTime: String, endTime: String) {
        showProgressBar()
        // Sends the time range as given. The id is the sub user id when present, else the profile
        // id, else 0 when no Initial has arrived yet.
        userRepository.getCascadeInvoiceItemsReport(token,
                startTime,
                endTime,
                initial.value?.subUser?.id ?: initial.value?.profile?.id ?: 0,
                object : UserRepository.LoadDataCallback<List<ReportProduct>> {
                    override fun onDataLoaded(response: List<ReportProduct>) {
                        // Unlike the paged fetches, the result is published before the progress
                        // bar is hidden.
                        productsReport.value = response
                        hideProgressBar()
                    }

                    override fun onDataNotAvailable(message: ApiError) {
                        hideProgressBar()
                        when (message) {
                            is ApiError.ErrorResourceMessage -> snackBarIntMessage.value = true to message.messageId
                            is ApiError.ErrorStringMessage -> snackBarStringMessage.value = true to message.message
                        }
                    }
                })
    }

    /**
     * Flips the flag on each call, treating an unset value as false: the first call sets true and
     * the second sets false.
     */
    fun signOut() {
        _onSignOutClicked.value = !(_onSignOutClicked.value ?: false)
    }
}
