/*
 * Loads a paged wallet list for one balance and exposes the entries gathered so far as LiveData.
 * start reads the latest Initial from the shared subject, builds the first request URL from the
 * given Balance's currency and the profile id, then calls getWallet. getWallet checks the loading
 * flag and canCommit, and fetchWallet sends the request, appends the results and swaps fetchUrl
 * for the next-page link. Repeated getWallet calls therefore walk through the pages until a
 * response has no next link, after which further calls do nothing.
 */
package com.calletia.app.android.presentation.wallet

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calletia.app.android.data.local.pref.UserPreference
import com.calletia.app.android.data.model.Balance
import com.calletia.app.android.data.model.Initial
import com.calletia.app.android.data.model.Wallet
import com.calletia.app.android.data.model.WalletResult
import com.calletia.app.android.data.remote.ApiError
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.presentation.base.BaseViewModel
import com.calletia.app.android.presentation.base.InitialObject
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject

class WalletItemViewModel(
    private val repository: UserRepository,
    private val pref: UserPreference?
) : BaseViewModel() {

    private val TAG = WalletItemViewModel::class.java.simpleName

    private val token = pref?.getValue("TKN", "") as String

    /**
     * Grows across pages and is never cleared here, so each emission carries every page loaded so
     * far.
     */
    private val completeProductResultList = mutableListOf<Wallet>()

    private val _wallettResult = MutableLiveData<List<Wallet>>()
    val wallettResult: LiveData<List<Wallet>>
        get() = _wallettResult

    private lateinit var fetchUrl: String

    private var initialSubject = BehaviorSubject.create<Initial>()
    private var initialResponse: Initial? = null
    private var balance: Balance? = null

    /**
     * Turns false once the last page has been consumed, and nothing here sets it back, so loading
     * stops for good.
     */
    private var canCommit: Boolean = true

    init {
        initialSubject = InitialObject.subscribe()
    }

    override fun <T> start(input: T) {
        super.start(input)
        // Because the subject is a BehaviorSubject, subscribing hands over its latest Initial at
        // once when one exists, so the profile id can already be set for the URL built just below.
        subscriptions.add(initialSubject.subscribeBy(
            onError = {},
            onNext = { initialResponse = it },
            onComplete = {}
        ))
        // A non-null input is cast to Balance; a null input leaves balance as it was.
        input?.also {
            balance = it as Balance
        }

        if (balance != null) {
            fetchUrl =
                "/api/v1/finance/wallet/?currency_id=${balance?.currency?.id}&user_id=${initialResponse?.profile?.id}&amount_types=1,-7,2,-6,6,-5,14,-3,-1,3,8,-8,11,12,-12,-13,13,-9,9,-10,10"
        } else {
            fetchUrl = "/api/v1/finance/wallet/"
        }
        getWallet()
    }

    fun getWallet() {
        Log.d(TAG, "getWallet")
        // Skips the call while a request is in flight, so repeated calls cannot load the same page
        // twice.
        if (!loading.value!! && canCommit) {

            // fetchUrl only becomes blank when the previous response had no next link.
            if (fetchUrl.isBlank()) {
                canCommit = false
                return
            }
            fetchWallet()
        }
    }

    private fun fetchWallet() {
        if (fetchUrl.isEmpty()) {
            return
        }

        showProgressBar()
        loading.value = true

        repository.getWallet(token, fetchUrl, object : UserRepository.LoadDataCallback<WalletResult> {
            override fun onDataLoaded(response: WalletResult) {
                response.results?.also {
                    if (it.isEmpty()) {
                        noResult.set(true)
                    } else {
                        noResult.set(false)
                        completeProductResultList.addAll(it)
                    }
                }
                // For example, a response whose next holds a URL moves the cursor to that URL,
                // while a null or empty next stores an empty string that getWallet later treats as
                // the end.
                fetchUrl = if (!response.next.isNullOrEmpty()) {
                    response.next!!
                } else {
                    ""
                }
                _wallettResult.value = completeProductResultList
                loading.value = false
                hideProgressBar()
            }

            // fetchUrl is left unchanged here, so a later getWallet call retries the same page.
            override fun onDataNotAvailable(message: ApiError) {
                loading.value = false
                hideProgressBar()
                if (message is ApiError.ErrorResourceMessage) {
                    snackBarIntMessage.value = Pair(true, message.messageId)
                } else if (message is ApiError.ErrorStringMessage) {
                    snackBarStringMessage.value = Pair(true, message.message)
                }
            }
        })
    }
}
