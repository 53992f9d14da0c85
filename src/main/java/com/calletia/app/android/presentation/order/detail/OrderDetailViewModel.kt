/*
 * Backs an order detail screen. It reads a token and a printer setting from preferences at
 * construction, then exposes printer status and fetched bills as LiveData. Resend actions funnel
 * into one request method whose callback toggles the base class progress bar and reports the
 * outcome through its snackbar LiveData. Bill fetching follows the same progress pattern,
 * publishes the bill to printBill, and empties the shared basket whether or not the fetch
 * succeeds.
 */
package com.calletia.app.android.presentation.order.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.calletia.app.android.data.local.pref.UserPreference
import com.calletia.app.android.data.model.Bill
import com.calletia.app.android.data.model.Initial
import com.calletia.app.android.data.model.Order
import com.calletia.app.android.data.model.ResendOrder
import com.calletia.app.android.data.remote.ApiError
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.presentation.base.BaseViewModel
import com.calletia.app.android.presentation.base.BasketObject
import com.calletia.app.android.presentation.base.InitialObject
import com.calletia.app.android.presentation.pincode.PinCodeDialog
import com.calletia.app.android.util.AppConstant.PRINTER_STATUS

import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject

class OrderDetailViewModel(
    private val repository: UserRepository,
    private val pref: UserPreference?
) : BaseViewModel() {
    private val TAG = OrderDetailViewModel::class.java.simpleName
    /**
     * Read once at construction, so a token changed later in preferences is not seen by this
     * instance; every repository call passes it.
     */
    private val token: String = pref?.getValue("TKN", "") as String
    val printBill = MutableLiveData<Bill>()
    var initialSubject: BehaviorSubject<Initial> = BehaviorSubject.create()

    private val _printerStatus = MutableLiveData<PRINTER_STATUS>()
    val printerStatus: LiveData<PRINTER_STATUS>
        get() = _printerStatus

    /**
     * Printer status is set here, before any observer attaches, so printerStatus already holds a
     * value when first observed.
     */
    init {
        loadPrinterStatus()
        initialSubject = InitialObject.subscribe()
    }

    override fun <T> start(input: T) {
        super.start(input)
    }

    /**
     * Maps the stored integer onto PRINTER_STATUS; any value matching neither NONE nor PRINTER_Q
     * falls through to PRINTER_V.
     */
    private fun loadPrinterStatus() {
        val status = pref?.getValue("printer_status", 0) as Int
        _printerStatus.value = when {
            status == PRINTER_STATUS.NONE.value -> PRINTER_STATUS.NONE
            status == PRINTER_STATUS.PRINTER_Q.value -> PRINTER_STATUS.PRINTER_Q
            else -> PRINTER_STATUS.PRINTER_V
        }
    }

    fun subscribePinCodeDialog(fragment: PinCodeDialog, order: Order) {
        subscriptions.add(
            fragment.pinCodeSubject.subscribeBy(
                onNext = { }
            )
        )
    }

    /**
     * A PRINT send type always goes to the admin, ignoring sendToAdmin; other types honour the
     * flag, and neither path targets the sub-user.
     */
    fun resendOrder(order: Order, sendToAdmin: Boolean) {
        when (order.getSendType()) {
            Order.SendType.PRINT -> smsRequest(order.id, true, false)
            else -> smsRequest(order.id, sendToAdmin, false)
        }
    }

    fun resendOrderToSubUser(order: Order) {
        smsRequest(order.id, false, true)
    }

    /**
     * On success the response detail goes to the string snackbar; on failure the ApiError subtype
     * selects the resource-id or string snackbar, and the progress bar is hidden in both paths.
     */
    private fun smsRequest(orderId: Int, sendToAdmin: Boolean, sendToSubUser: Boolean) {
        showProgressBar()
        repository.resendOrder(token, orderId, sendToAdmin, sendToSubUser,
            object : UserRepository.LoadDataCallback<ResendOrder> {
                override fun onDataLoaded(response: ResendOrder) {
                    hideProgressBar()
                    snackBarStringMessage.value = true to response.detail
                }

                override fun onDataNotAvailable(message: ApiError) {
                    when (message) {
                        is ApiError.ErrorResourceMessage -> snackBarIntMessage.value =
                            true to message.messageId
                        is ApiError.ErrorStringMessage -> snackBarStringMessage.value =
                            true to message.message
                    }
                    hideProgressBar()
                }
            })
    }

    /**
     * The basket is cleared on success and on failure alike, so a failed bill fetch still discards
     * it; printBill only changes on success.
     */
    private fun printRequest(orderId: Int) {
        showProgressBar()
        repository.getBill(token, orderId,
            object : UserRepository.LoadDataCallback<Bill> {
                override fun onDataLoaded(response: Bill) {
                    hideProgressBar()
                    printBill.value = response
                    BasketObject.clearBasket()
                }

                override fun onDataNotAvailable(message: ApiError) {
                    hideProgressBar()
                    when (message) {
                        is ApiError.ErrorResourceMessage -> snackBarIntMessage.value =
                            true to message.messageId
                        is ApiError.ErrorStringMessage -> snackBarStringMessage.value =
                            true to message.message
                    }
                    BasketObject.clearBasket()
                }
            })
    }
}
