/*
 * Pages through card transaction history from the repository, adding every loaded page to one list
 * that historyResult publishes. start fetches the first page only when nothing has been loaded
 * yet, and keeps the latest Initial emitted by the subject from InitialObject. getHistory is the
 * paging entry point: it does nothing while a request is running or once the last page has been
 * reached. fetchHistory stores the server's next-page URL for the following call. clearList
 * empties the data and turns paging back on, but the URL is only reset by a later start.
 */
package com.calletia.app.android.presentation.history

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calletia.app.android.data.local.pref.UserPreference
import com.calletia.app.android.data.model.Initial
import com.calletia.app.android.data.model.Transaction
import com.calletia.app.android.data.model.TransactionResult
import com.calletia.app.android.data.remote.ApiError
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.presentation.base.BaseViewModel
import com.calletia.app.android.presentation.base.InitialObject
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject

class HistoryViewModel(private val repository: UserRepository, private val pref: UserPreference?) : BaseViewModel() {

    /**
     * Assigned in start and after each successful page; an empty string marks that no next page
     * exists.
     */
    private lateinit var fetchUrl: String

    var initialResponse: Initial? = null

    /**
     * Replaced in init by the subject from InitialObject.
     */
    var initialSubject: BehaviorSubject<Initial> = BehaviorSubject.create<Initial>()

    /**
     * Set to false once no next-page URL is left. clearList sets it back to true, so paging
     * can start again.
     */
    private var canCommit = true
    private val token = pref?.getValue("TKN", "") as String

    /**
     * Holds the pages in load order and is the same object published through _historyResult, so
     * each later addAll also changes the list that observers already hold.
     */
    private val completeHistoryResultList: MutableList<TransactionResult> = mutableListOf()

    private val _historyResult = MutableLiveData<List<TransactionResult>>()
    val historyResult: LiveData<List<TransactionResult>>
        get() = _historyResult


    init {
        initialSubject = InitialObject.subscribe()
    }

    override fun <T> start(input: T) {
        super.start(input)
        // Runs only on the first start or after clearList, so a restart that already has data
        // keeps its pages and does not fetch them again.
        if (completeHistoryResultList.isEmpty()) {
            fetchUrl = "/api/v1/cards/transactions/"
            showProgressBar()
            getHistory()
        }

        // Subscribing initial object
        subscriptions.add(
            initialSubject.subscribeBy(
                onError = {},
                onComplete = {  },
                onNext = {
                    initialResponse = it
                }
            )
        )
    }
    fun getHistory(){
        // The in-flight check stops a second request for the same URL, which would add the same
        // rows twice.
        if (!loading.value!! && canCommit ) {
            // Example: response.next is null, so fetchUrl becomes "" and this call turns paging
            // off.
            if (fetchUrl.isNullOrBlank()) {
                canCommit = false
            } else {
                fetchHistory()
            }
        }
    }

    private fun fetchHistory(){
        Log.d(TAG, "URL: $fetchUrl")
        // Set before the request so that getHistory calls made while it runs return early.
        loading.value = true
        repository.getHistory(token, fetchUrl,object: UserRepository.LoadDataCallback<Transaction>{
            override fun onDataLoaded(response: Transaction) {
                // An empty page still updates fetchUrl and publishes the list again.
                if (response.results.isEmpty()) {
                     noResult.set(true)
                } else {
                    for (item in response.results) {
                        // Copies the price of the first suggestion onto the product before the row
                        // is stored; with no suggestions it becomes null.
                        item.product?.price = item.product?.suggestions?.firstOrNull()?.price
                    }
                    completeHistoryResultList.addAll(response.results)
                    noResult.set(false)
                }
                // A null next becomes "" so that getHistory can detect the end.
                fetchUrl = response.next ?: ""

                // Publishes every row loaded so far, not just the new page.
                _historyResult.value = completeHistoryResultList
                loading.value = false

                hideProgressBar()
            }

            // fetchUrl is left unchanged here, so the next getHistory asks for the same page
            // again.
            override fun onDataNotAvailable(message: ApiError) {
                if (message is ApiError.ErrorResourceMessage) {
                    snackBarIntMessage.value = Pair(false, message.messageId)
                } else if (message is ApiError.ErrorStringMessage) {
                    snackBarStringMessage.value = Pair(false, message.message)
                }
                loading.value = false

                hideProgressBar()
            }
        })
    }

    fun clearList() {
        (_historyResult.value as MutableList<TransactionResult>?)?.clear()
        completeHistoryResultList.clear()
        // fetchUrl keeps its last value; start resets it to the first page once the list is empty.
        canCommit = true
    }


    companion object {
        private val TAG = HistoryViewModel::class.java.simpleName
    }
}
