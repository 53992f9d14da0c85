/*
 * Pages crypto orders from the repository into one growing list exposed as LiveData, and resends a
 * single order on request. start must run first: it sets the first-page URL, loads only while the
 * list is empty, and subscribes to the shared Initial stream. Each loaded page is appended, and
 * the response's next URL replaces fetchUrl for the following getCryptoOrders call. The loading
 * flag, progress bar and snackbar values are inherited from BaseViewModel and are set from the
 * repository callbacks.
 */
package com.calletia.app.android.presentation.cryptolist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calletia.app.android.data.local.pref.UserPreference
import com.calletia.app.android.data.model.CryptoOrderResult
import com.calletia.app.android.data.model.CryptoOrdersRequestResult
import com.calletia.app.android.data.model.Initial
import com.calletia.app.android.data.model.ResendResult
import com.calletia.app.android.data.remote.ApiError
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.presentation.base.BaseViewModel
import com.calletia.app.android.presentation.base.InitialObject
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject

class CryptoListViewModel(private val repository: UserRepository, private val pref: UserPreference?) : BaseViewModel() {

    /**
     * Read once at construction under the key TKN, and sent with every repository call here.
     */
    private val token = pref?.getValue("TKN", "") as String
    var initialSubject: BehaviorSubject<Initial> = BehaviorSubject.create()
    var initialResponse: Initial? = null
    /**
     * Unset until start runs, so calling getCryptoOrders before start fails when this field is
     * read.
     */
    private lateinit var fetchUrl: String
    /**
     * Becomes false once a blank next URL is seen, and only start resets it, when the list is
     * empty.
     */
    private var canCommit: Boolean = true
    /**
     * The same instance is given to _cryptoResult, so observers see one growing list, not per-page
     * copies.
     */
    private val completeOrderList = mutableListOf<CryptoOrderResult>()
    private val _cryptoResult = MutableLiveData<MutableList<CryptoOrderResult>>()
    val cryptoResult: LiveData<MutableList<CryptoOrderResult>> = _cryptoResult
    var offset = 0
    var lastPage = MutableLiveData<Boolean>()

    init {
        initialSubject = InitialObject.subscribe()
    }

    companion object {
        private val TAG: String = CryptoListViewModel::class.java.simpleName
    }

    override fun <T> start(input: T) {
        super.start(input)
        // Starting again after pages have loaded keeps them and the current next URL instead of
        // reloading page one.
        if (completeOrderList.isEmpty()) {
            fetchUrl = "api/v1/crypto_market/crypto_orders/?currency=1"
            canCommit = true
            getCryptoOrdersList()
        }

        // Keeps the latest Initial; each call to start adds another subscription.
        subscriptions.add(
            initialSubject.subscribeBy(
                onError = {
                }, onComplete = {
                }, onNext = {
                    initialResponse = it
                }
            )
        )
    }

    fun clearList() {
        // Clears in place without posting a value, so observers are not notified; before the first
        // load the value is null and this does nothing.
        _cryptoResult.value?.clear()
        completeOrderList.clear()
    }

    // Loads the next page unless a load is running; a blank next URL means the last page was reached.
    fun getCryptoOrders() {
        // Skipping while loading avoids a second request for the same fetchUrl, which would append
        // that page twice.
        if (!loading.value!! && canCommit) {
            if (fetchUrl.isBlank()) {
                // Once the next URL is blank no further request is made, because canCommit stays
                // false until paging restarts from the first URL.
                canCommit = false
            } else {
                getCryptoOrdersList()
            }

        }
    }

    var limit: Int = 25

    private fun getCryptoOrdersList() {
        showProgressBar()
        loading.value = true
        repository.getCryptoOrdersList(
            token,
            fetchUrl,
            object :
                UserRepository.LoadDataCallback<CryptoOrdersRequestResult> {
                override fun onDataLoaded(response: CryptoOrdersRequestResult) {
                    // A null results list leaves the list and noResult untouched, yet fetchUrl
                    // still advances below.
                    response.results?.let { result ->
                        if(result.isEmpty())
                            noResult.set(true)
                        else {
                            noResult.set(false)
                            completeOrderList.addAll(result)
                        }

                    }
                    // Example: next is null, fetchUrl becomes empty, and the next getCryptoOrders
                    // call sets canCommit to false instead of requesting.
                    fetchUrl = response.next ?: ""

                    _cryptoResult.value = completeOrderList
                    loading.value = false
                    hideProgressBar()
                }

                // fetchUrl is left unchanged here, so the next getCryptoOrders call retries the
                // same page.
                override fun onDataNotAvailable(message: ApiError) {
                    when (message) {
                        is ApiError.ErrorResourceMessage ->
                            snackBarIntMessage.value =
                                Pair(
                                    true,
                                    message.messageId
                                )
                        is ApiError.ErrorStringMessage ->
                            snackBarStringMessage.value =
                                Pair(
                                    true,
                                    message.message
                                )
                    }
                    loading.value = false
                    hideProgressBar()
                }
            })
    }

    /**
     * This does not set loading, so a resend can run while a page loads; a reply's detail is shown
     * only when non-null.
     */
    fun resend(orderId: Int, sendToAdmin: Boolean, sendToSubUser: Boolean) {
        showProgressBar()
        repository.resend(token, orderId, sendToAdmin, sendToSubUser, object : UserRepository.LoadDataCallback<ResendResult>{
            override fun onDataLoaded(response: ResendResult) {
                hideProgressBar()
                response.detail?.let {
                    snackBarStringMessage.value = Pair(true, it)
                }
            }

            override fun onDataNotAvailable(message: ApiError) {
                hideProgressBar()
                when (message) {
                    is ApiError.ErrorResourceMessage ->
                        snackBarIntMessage.value =
                            Pair(
                                true,
                                message.messageId
                            )
                    is ApiError.ErrorStringMessage ->
                        snackBarStringMessage.value =
                            Pair(
                                true,
                                message.message
                            )
                }
            }
        })
    }
}
