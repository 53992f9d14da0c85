/*
 * Backs the order screen by loading the user's orders page by page from the repository, following
 * each response's next link and appending the results to one list that is published through
 * orderResult. start must run before getOrders, because start sets the first page URL and resets
 * paging when nothing is loaded. getOrders then fetches one page per call while no request is in
 * flight. Other calls resend an order to the admin or a sub-user and fetch a bill for printing,
 * with errors shown through the base class snackbar messages. Printer status is read from
 * preferences once at construction, and the latest Initial value is cached from a subject.
 */
package com.calletia.app.android.presentation.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calletia.app.android.data.local.pref.UserPreference
import com.calletia.app.android.data.model.Bill
import com.calletia.app.android.data.model.Initial
import com.calletia.app.android.data.model.Order
import com.calletia.app.android.data.model.ResendOrder
import com.calletia.app.android.data.model.UserOrder
import com.calletia.app.android.data.remote.ApiError
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.presentation.base.BaseViewModel
import com.calletia.app.android.presentation.base.BasketObject
import com.calletia.app.android.presentation.base.InitialObject
import com.calletia.app.android.presentation.pincode.PinCodeDialog
import com.calletia.app.android.util.AppConstant.PRINTER_STATUS
import com.calletia.app.android.util.SingleEvent
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject

class OrderViewModel(
    private val repository: UserRepository,
    private val pref: UserPreference?
) : BaseViewModel() {

    private val TAG = OrderViewModel::class.java.simpleName

    /**
     * Read once at construction, so every request uses the token stored at that moment.
     */
    private val token: String = pref?.getValue("TKN","") as String
    /**
     * Once cleared, further getOrders calls do nothing until start runs again with an empty list.
     */
    private var canCommit = true
    /**
     * Holds every page fetched so far, in arrival order.
     */
    private val completeOrderList = mutableListOf<Order>()
    /**
     * Relative URL of the next page to fetch; a blank value means the last page has been reached.
     */
    private lateinit var fetchUrl: String

    private val _orderResult = MutableLiveData<MutableList<Order>>()
    val orderResult: LiveData<MutableList<Order>> get() = _orderResult

    private val _printerStatus = MutableLiveData<PRINTER_STATUS>()
    val printerStatus : LiveData<PRINTER_STATUS> = _printerStatus

    var initialResponse: Initial? = null
    var initialSubject: BehaviorSubject<Initial> = BehaviorSubject.create()

    init {
        getPrinterStatus()
        // The subject created in the field initializer is replaced here, so start subscribes to
        // the one from InitialObject.
        initialSubject = InitialObject.subscribe()
    }

    override fun <T> start(input: T) {
        super.start(input)
        // A repeated start with orders already loaded keeps them and does not refetch; after
        // clearList it restarts from the first page.
        if (completeOrderList.isEmpty()) {
            fetchUrl = "api/v1/digital_card/orders/"
            canCommit = true
            getOrders()
        }
        // Each start call adds another subscription; errors and completion are ignored and only
        // the newest value is kept.
        subscriptions.add(
            initialSubject.subscribeBy(
                onError = {

                },
                onComplete = {

                },
                onNext = {
                    initialResponse = it
                })
        )
    }

    private fun getPrinterStatus(){
        // Any stored number matching neither NONE nor PRINTER_Q falls through to PRINTER_V; pref
        // must be non-null here.
        when(pref!!.getValue("printer_status",0) as Int){
            PRINTER_STATUS.NONE.value -> _printerStatus.value =
                PRINTER_STATUS.NONE
            PRINTER_STATUS.PRINTER_Q.value -> _printerStatus.value =
                PRINTER_STATUS.PRINTER_Q
            else -> _printerStatus.value = PRINTER_STATUS.PRINTER_V
        }
    }

    fun getOrders() {
        // Ignored while a page is loading, so repeated calls, such as from scrolling, cannot fetch
        // the same page twice.
        if (!loading.value!! && canCommit) {
            if (fetchUrl.isBlank()) {
                canCommit = false
            } else {
                fetchOrders()
            }
        }
    }

    private fun fetchOrders() {
        showProgressBar()
        // Set before the request starts, so getOrders calls made while it runs are skipped.
        loading.value = true
        repository.getOrders(
            token,
            fetchUrl,
            object : UserRepository.LoadDataCallback<UserOrder> {
                override fun onDataLoaded(response: UserOrder) {
                    // A null results field leaves noResult and the list unchanged.
                    if (response.results != null) {
                        if (response.results!!.isEmpty()) {
                            // An empty page sets noResult even if earlier pages added orders.
                            noResult.set(true)
                        } else {
                            noResult.set(false)
                            //set product price
                            for (orders in response.results!!) {
                                for (items in orders.orderItems) {
                                    // The price comes from the first suggestion, or is null when
                                    // there are no suggestions.
                                    items.product.price = items.product.suggestions?.firstOrNull()?.price
                                }
                            }
                            completeOrderList.addAll(response.results!!)
                        }
                    }

                    // A null next becomes "", so the following getOrders clears canCommit instead
                    // of fetching.
                    fetchUrl = response.next ?: ""

                    // The same mutable list instance is posted each time, so observers see later
                    // appends and clears on it.
                    _orderResult.value = completeOrderList

                    loading.value = false
                    hideProgressBar()
                }

                // fetchUrl is left unchanged on failure, so the next getOrders retries the same
                // page.
                override fun onDataNotAvailable(message: ApiError) {
                    when (message) {
                        is ApiError.ErrorResourceMessage -> {
                            snackBarIntMessage.value = (true to message.messageId)
                        }
                        is ApiError.ErrorStringMessage -> {
                            snackBarStringMessage.value = (true to message.message)
                        }
                    }
                    loading.value = false
                    hideProgressBar()
                }
            })
    }

    fun clearList() {
        // Both are cleared so that the next start finds completeOrderList empty and reloads from
        // the first page.
        _orderResult.value?.clear()
        completeOrderList.clear()
    }

    fun resendOrder(order : Order , sendToAdmin : Boolean) {
        when(order.getSendType()){
            // PRINT orders always go with sendToAdmin true, whatever the caller passes.
            Order.SendType.PRINT -> {
                smsRequest(order.id,true,false)
            }
            else -> {
                smsRequest(order.id,sendToAdmin,false)
            }
        }
    }

    fun resendToSubUser(order: Order){
            smsRequest(order.id, false,true)
    }

    fun subscribePinCodeDialog(fragment: PinCodeDialog, order: Order) {
        subscriptions.add(fragment.pinCodeSubject.subscribeBy(onNext = {
        }))
    }

    /**
     * Unlike fetchOrders, no loading flag is set, so several resends can run at once.
     */
    private fun smsRequest(orderId: Int, sendToAdmin: Boolean, sendToSubUser : Boolean) {
        showProgressBar()
        repository.resendOrder(
            token, orderId,
            sendToAdmin,
            sendToSubUser,
            object : UserRepository.LoadDataCallback<ResendOrder> {
                override fun onDataLoaded(response: ResendOrder) {
                    hideProgressBar()
                    snackBarStringMessage.value = (true to response.detail)
                }

                override fun onDataNotAvailable(message: ApiError) {
                    when (message) {
                        is ApiError.ErrorResourceMessage -> {
                            snackBarIntMessage.value = (true to message.messageId)
                        }
                        is ApiError.ErrorStringMessage -> {
                            snackBarStringMessage.value = (true to message.message)
                        }
                    }
                    hideProgressBar()
                }
            })
    }

    private val printBill = SingleEvent<Bill>()
    fun getPrintBill() : SingleEvent<Bill> {
        return printBill
    }
    private fun printRequest(orderId: Int){
        showProgressBar()
        repository.getBill(token,orderId,
            object : UserRepository.LoadDataCallback<Bill>{
                override fun onDataLoaded(response: Bill) {
                    hideProgressBar()
                    printBill.value = response
                    // The basket is cleared whether the bill loads or fails.
                    BasketObject.clearBasket()
                }

                override fun onDataNotAvailable(message: ApiError) {
                    hideProgressBar()
                    when (message) {
                        is ApiError.ErrorResourceMessage -> {
                            snackBarIntMessage.value = (true to message.messageId)
                        }
                        is ApiError.ErrorStringMessage -> {
                            snackBarStringMessage.value = (true to message.message)
                        }
                    }
                    BasketObject.clearBasket()
                }

            })
    }

    override fun onCleared() {
        super.onCleared()
    }

}
