/*
 * Runs a two-stage store flow: a UPC is looked up first, and once it is accepted a card bundle is
 * created for a serial range under that UPC. fetchData picks the stage from UPCAccepted, checks
 * the LiveData inputs filled by the text listeners, setUPC or setFromToBarcode, and calls
 * UserRepository with the stored token. Results go out through UPCInfo or cardBundle. UPCAccepted
 * becomes true only through UPCDialogFragment's accept subject, and any card bundle dialog
 * emission calls resetData, which returns the flow to the lookup stage.
 */
package com.calletia.app.android.presentation.store

import androidx.lifecycle.MutableLiveData
import com.calletia.app.android.R
import com.calletia.app.android.data.local.pref.UserPreference
import com.calletia.app.android.data.model.CardBundle
import com.calletia.app.android.data.model.CardBundleRequest
import com.calletia.app.android.data.model.UPC
import com.calletia.app.android.data.remote.ApiError
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.presentation.base.BaseViewModel
import com.calletia.app.android.util.SingleLiveEvent
import io.reactivex.rxkotlin.subscribeBy

class StoreViewModel(private val repository: UserRepository, private val pref: UserPreference?) : BaseViewModel() {

    val TAG: String = StoreViewModel::class.java.simpleName

    /**
     * Read once at construction and sent with every repository call, so a token saved later is not
     * seen by this instance.
     */
    val token: String = pref?.getValue("TKN", "") as String

    val UPC = MutableLiveData<String>()
    val UPCInfo = SingleLiveEvent<com.calletia.app.android.data.model.UPC>()
    /**
     * Chooses the stage in fetchData: null or false means UPC lookup, true means bundle creation.
     */
    val UPCAccepted = MutableLiveData<Boolean>()

    val fromBarcode = MutableLiveData<String>()
    val toBarcode = MutableLiveData<String>()
    val cardBundle = SingleLiveEvent<CardBundle>()

    init {
        hideProgressBar()
    }

    /**
     * Sets the UPC and starts fetching the data linked to it
     */
    fun setUPC(data: String?) {
        data?.let {
            UPC.value = it
            fetchData()
        }

    }

    /**
     * Splits a scanned range at each dash and keeps the first two pieces, so "1000-1099" gives
     * fromBarcode "1000" and toBarcode "1099". Input without a dash leaves both fields unchanged
     * and shows the invalid range message, and null input is ignored.
     */
    fun setFromToBarcode(data: String?) {
        data?.let {
            if (it.contains("-")) {
                val list = it.split("-")
                fromBarcode.value = list[0]
                toBarcode.value = list[1]
            } else {
                snackBarIntMessage.value = Pair(false, R.string.text_invalid_barcode_range)
            }
        }

    }

    fun onUPCChangeListener(input: CharSequence?) {
        UPC.value = input.toString()
    }

    fun onFromBarcodeChangeListener(input: CharSequence?) {
        fromBarcode.value = input.toString()
    }

    fun onToBarcodeChangeListener(input: CharSequence?) {
        toBarcode.value = input.toString()
    }

    /**
     * Clears the accepted flag and all three inputs, so the next fetchData call starts again with
     * a UPC lookup.
     */
    fun resetData() {
        UPCAccepted.value = false
        UPC.value = ""
        fromBarcode.value = ""
        toBarcode.value = ""
    }

    fun fetchData() {
        showProgressBar()

        // In the bundle stage both ends of the range must be non-empty before a request is sent.
        // The UPC is reused as it was accepted in the lookup stage.
        if (UPCAccepted.value == true) {
            if (fromBarcode.value.isNullOrEmpty() || toBarcode.value.isNullOrEmpty()) {
                snackBarIntMessage.value = Pair(false, R.string.text_barcode_empty)
                hideProgressBar()
            } else {
                val cardBundleRequest = CardBundleRequest()
                cardBundleRequest.fromSerial = fromBarcode.value
                cardBundleRequest.toSerial = toBarcode.value
                cardBundleRequest.upc = UPC.value

                repository.createBundle(token, cardBundleRequest, object : UserRepository.LoadDataCallback<CardBundle> {
                    override fun onDataLoaded(response: CardBundle) {
                        cardBundle.value = response
                        hideProgressBar()
                    }

                    override fun onDataNotAvailable(message: ApiError) {
                        hideProgressBar()
                        // Repository errors arrive either as a string resource id or as raw text,
                        // and each goes to the matching snackbar LiveData with true as the first
                        // value. Local validation messages use false instead.
                        when (message) {
                            is ApiError.ErrorResourceMessage -> {
                                snackBarIntMessage.value = Pair(true, message.messageId)
                            }
                            is ApiError.ErrorStringMessage -> {
                                snackBarStringMessage.value = Pair(true, message.message)
                            }
                        }
                    }
                })
            }


        } else {
            // In the lookup stage an empty UPC is rejected locally, without a network call.
            if (UPC.value.isNullOrEmpty()) {
                snackBarIntMessage.value = Pair(false, R.string.text_barcode_empty)
                hideProgressBar()
            } else {
                repository.fetchUPCInfo(token, UPC.value!!, object : UserRepository.LoadDataCallback<com.calletia.app.android.data.model.UPC> {
                    override fun onDataLoaded(response: com.calletia.app.android.data.model.UPC) {
                        // No product has this UPC: say so rather than open an empty dialog.
                        if (response.results.isNullOrEmpty()) {
                            snackBarIntMessage.value = Pair(false, R.string.no_upc_found)
                        } else {
                            UPCInfo.value = response
                        }
                        hideProgressBar()
                    }

                    override fun onDataNotAvailable(message: ApiError) {
                        hideProgressBar()
                        when (message) {
                            is ApiError.ErrorResourceMessage -> {
                                snackBarIntMessage.value = Pair(true, message.messageId)
                            }
                            is ApiError.ErrorStringMessage -> {
                                snackBarStringMessage.value = Pair(true, message.message)
                            }
                        }
                    }
                })
            }
        }

    }

    /**
     * Must be called before the dialog's accept button is tapped. The subject is a PublishSubject,
     * so an emission made before subscribing is lost and UPCAccepted stays false.
     */
    fun subscribeAcceptUPC(fragment: UPCDialogFragment) {
        subscriptions.add(fragment.getUPCSubject.subscribeBy(onNext = {
            UPCAccepted.value = it
        }))
    }

    /**
     * Any emission from the bundle dialog resets the form, whatever its value.
     */
    fun subscribeCardBundle(fragment: CardBundleDialogFragment) {
        subscriptions.add(fragment.getCardBundleSubject.subscribeBy(onNext = {
            resetData()
        }))
    }
}
