/*
 * Holds the settings state for SettingFragment as LiveData, read from and written to
 * UserPreference. Printer status is loaded at construction, while the PIN and UPC flag are loaded
 * only when start is called. Setters write to the preference first and then publish the new value.
 * PIN changes made in PinCodeDialog come back through its subject, after which the PIN is reread
 * from storage. Rx subscriptions are added to the base class's subscriptions.
 */
package com.calletia.app.android.presentation.setting

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calletia.app.android.data.local.pref.UserPreference
import com.calletia.app.android.data.model.Initial
import com.calletia.app.android.data.repository.ProfileRepository
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.presentation.base.BaseViewModel
import com.calletia.app.android.presentation.base.InitialObject
import com.calletia.app.android.presentation.pincode.PinCodeDialog
import com.calletia.app.android.util.AppConstant
import com.calletia.app.android.util.SingleLiveEvent
import io.reactivex.rxkotlin.subscribeBy

class SettingViewModel(
    private val profileRepository: ProfileRepository,
    private val userRepository: UserRepository,
    private val pref: UserPreference?
) : BaseViewModel() {
    private val TAG = SettingViewModel::class.java.simpleName
    private val token = pref?.getValue("TKN", "") as String

    private val _pinCode = MutableLiveData<String>()
    val pinCode: LiveData<String>
        get() = _pinCode

    private val _printUpcBarcodeInPrint = MutableLiveData<Boolean>()
    val printUpcBarcodeInPrint: LiveData<Boolean>
        get() = _printUpcBarcodeInPrint

    private val _printerStatus = MutableLiveData<AppConstant.PRINTER_STATUS>()
    val printerStatus: LiveData<AppConstant.PRINTER_STATUS>
        get() = _printerStatus

    /**
     * Fed with every item InitialObject emits; a stream error is only logged and does not reach
     * observers.
     */
    private val _initial = SingleLiveEvent<Initial>()
    val initial: LiveData<Initial>
        get() = _initial

    init {
        loadPrinterStatus()
        subscriptions.add(
            InitialObject.subscribe()
                .subscribeBy(onError = {
                    Log.e(TAG, "Error on Initial Object [$it]")
                },
                    onComplete = {},
                    onNext = {
                        _initial.value = it
                    })
        )
    }

    override fun <T> start(input: T) {
        super.start(input)
        // The defaults are an empty string for a missing PIN and false for the UPC flag.
        _pinCode.value = pref?.getValue("pin_code", "") as String
        _printUpcBarcodeInPrint.value = pref?.getValue("print_upc_in_print", false) as Boolean
    }

    /**
     * Ignores the emitted value and reloads pin_code instead, so pinCode shows whatever the dialog
     * saved, including an empty default after a removal.
     */
    fun subscribePinCodeDialog(fragment: PinCodeDialog) {
        subscriptions.add(
            fragment.pinCodeSubject.subscribeBy(onNext = {
                _pinCode.value = pref?.getValue("pin_code", "") as String
            })
        )
    }

    fun changeUpcPrintState(isChecked: Boolean) {
        // The preference is written before the LiveData is updated, so observers never see a value
        // that was not stored.
        pref?.putValue("print_upc_in_print", isChecked)
        _printUpcBarcodeInPrint.value = isChecked
    }

    private fun loadPrinterStatus() {
        // A missing key reads as 0. Any stored int matching neither NONE's value nor PRINTER_Q's
        // value maps to PRINTER_V.
        _printerStatus.value = (pref?.getValue("printer_status", 0) as Int).let {
            if(it == AppConstant.PRINTER_STATUS.NONE.value) AppConstant.PRINTER_STATUS.NONE
            else if(it == AppConstant.PRINTER_STATUS.PRINTER_Q.value) AppConstant.PRINTER_STATUS.PRINTER_Q
            else AppConstant.PRINTER_STATUS.PRINTER_V
        }
    }

    fun savePrinterStatus(printerStatus: AppConstant.PRINTER_STATUS) {
        // Stores the enum's int value, which is the same form loadPrinterStatus reads back.
        pref?.putValue("printer_status", printerStatus.value)

        _printerStatus.value = printerStatus
    }
}
