/*
 * Holds the scan screen's state and runs its two repository requests, getCatalogLinks and
 * getProductSuggestions. Each request shows the progress bar, hides it on success or failure, and
 * publishes either a LiveData value or a snackbar message. The fragment sets qRScanResponse
 * directly and observes catalogLink and suggestionDetail to chain the two requests. Construction
 * reads the token and printer status from UserPreference, swaps in the shared Initial subject and
 * derives posFlavour; start then keeps the latest Initial in initialResonse.
 */
package com.calletia.app.android.presentation.scan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calletia.app.android.data.local.pref.UserPreference
import com.calletia.app.android.data.model.CatalogLink
import com.calletia.app.android.data.model.Exchanges
import com.calletia.app.android.data.model.Initial
import com.calletia.app.android.data.model.Pagination
import com.calletia.app.android.data.model.QRScanProduct
import com.calletia.app.android.data.model.QRScanResponse
import com.calletia.app.android.data.model.SuggestionDetail
import com.calletia.app.android.data.remote.ApiError
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.presentation.base.BaseViewModel
import com.calletia.app.android.presentation.base.InitialObject
import com.calletia.app.android.util.AppConstant.PRINTER_STATUS
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject

class ScanViewModel(
    private val repository: UserRepository,
    private val pref: UserPreference?
) : BaseViewModel() {
    /**
     * The cast requires pref to be non-null and to hold a String under "TKN"; otherwise
     * construction throws. Both requests send this token.
     */
    private val token: String = pref?.getValue("TKN", "") as String
    /**
     * Replaced in init, so start subscribes to the subject from InitialObject rather than to this
     * one.
     */
    private var initialSubject: BehaviorSubject<Initial> = BehaviorSubject.create()

    private val _exchangeMessage = MutableLiveData<Boolean>()

    private val _catalogLink = MutableLiveData<CatalogLink>()
    private val _suggestionResult = MutableLiveData<List<SuggestionDetail>>()
    private val _exchangeRequestSuccessful = MutableLiveData<Boolean>()

    private val _showExchangeDialog = MutableLiveData<Exchanges>()
    private val _preparePrintBill = MutableLiveData<Boolean>()
    private val _NeedValidationSate = MutableLiveData<Boolean>()
    private val _printerChechoutWayIsAccessable = MutableLiveData<Boolean>()
    private val _posFlavour = MutableLiveData<Boolean>()

    private val _printerStatus = MutableLiveData<PRINTER_STATUS>()

    private var initialResonse: Initial? = null
    var qRScanResponse: QRScanResponse? = null

    val exchangeMessage: LiveData<Boolean>
        get() = _exchangeMessage

    val catalogLink: LiveData<CatalogLink>
        get() = _catalogLink

    val suggestionDetail: MutableLiveData<List<SuggestionDetail>>
        get() = _suggestionResult

    val exchangeRequestSuccessful: LiveData<Boolean>
        get() = _exchangeRequestSuccessful

    val showExchangeDialog: LiveData<Exchanges>
        get() = _showExchangeDialog

    val preparePrintBill: LiveData<Boolean>
        get() = _preparePrintBill

    val validationSate: LiveData<Boolean>
        get() = _NeedValidationSate

    val printerChechoutWayIsAccessable: LiveData<Boolean>
        get() = _printerChechoutWayIsAccessable

    val posFlavour: LiveData<Boolean>
        get() = _posFlavour

    val printerStatus: LiveData<PRINTER_STATUS>
        get() = _printerStatus

    override fun <T> start(input: T) {
        super.start(input)

        // The subscription goes into subscriptions, and each call to start adds another one.
        // Errors and completion are ignored.
        subscriptions.add(initialSubject.subscribeBy(
            onError = {

            },
            onComplete = {

            },
            onNext = {
                initialResonse = it
            }
        ))
    }

    fun getCatalogLinks() {
        showProgressBar()
        repository.getCatalogLinks(
            token,

            object : UserRepository.LoadDataCallback<Pagination<CatalogLink>> {
                override fun onDataLoaded(response: Pagination<CatalogLink>) {
                    hideProgressBar()
                    // Only the first link is published. An empty or null results list publishes
                    // nothing, since the observer's link.name dereference will not accept null.
                    response.results?.firstOrNull()?.let { _catalogLink.value = it }
                }

                override fun onDataNotAvailable(message: ApiError) {
                    hideProgressBar()
                    // Each ApiError kind handled here reaches the UI: a resource id goes to
                    // snackBarIntMessage and a text to snackBarStringMessage, both flagged true.
                    when (message) {
                        is ApiError.ErrorResourceMessage -> snackBarIntMessage.value =
                            Pair(true, message.messageId)

                        is ApiError.ErrorStringMessage -> snackBarStringMessage.value =
                            Pair(true, message.message)
                    }
                }
            })

    }

    fun getProductSuggestions(qrScanProducts: List<QRScanProduct>) {
        showProgressBar()
        repository.getSuggestionDetail(
            token,
            qrScanProducts,
            object : UserRepository.LoadDataCallback<List<SuggestionDetail>> {
                override fun onDataLoaded(response: List<SuggestionDetail>) {
                    hideProgressBar()
                    // An empty list is still published, and the fragment shows it as an empty
                    // basket.
                    _suggestionResult.value= response
                }

                override fun onDataNotAvailable(message: ApiError) {
                    hideProgressBar()
                    when (message) {
                        is ApiError.ErrorResourceMessage -> snackBarIntMessage.value =
                            Pair(true, message.messageId)

                        is ApiError.ErrorStringMessage -> snackBarStringMessage.value =
                            Pair(true, message.message)
                    }
                }
            })
    }

    /**
     * Runs after all property initializers above, so pref and the LiveData fields already exist.
     * loadPrinterStatus must run before posFlavour is derived from its value.
     */
    init {
        loadPrinterStatus()
        initialSubject = InitialObject.subscribe()
        // posFlavour is false only for PRINTER_STATUS.NONE; PRINTER_Q and PRINTER_V both give
        // true.
        _posFlavour.value = if (_printerStatus.value == PRINTER_STATUS.NONE) false else true
    }

    private fun loadPrinterStatus() {
        // As with the token, the cast requires a non-null pref that holds an Int under this key.
        val status = pref?.getValue("printer_status", 0) as Int
        // Values matching neither NONE nor PRINTER_Q, including unknown ones, map to PRINTER_V.
        _printerStatus.value = when (status) {
            PRINTER_STATUS.NONE.value -> PRINTER_STATUS.NONE
            PRINTER_STATUS.PRINTER_Q.value -> PRINTER_STATUS.PRINTER_Q
            else -> PRINTER_STATUS.PRINTER_V
        }

    }

}
