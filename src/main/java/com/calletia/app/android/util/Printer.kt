/*
 * Holds one shared bill and application for printing. startPrint stores both and replaces any
 * earlier values.
 */
package com.calletia.app.android.util

import android.app.Application
import android.graphics.Bitmap
import com.calletia.app.android.data.model.Bill
import io.reactivex.disposables.CompositeDisposable

object Printer {

    private var logo: Bitmap? = null
    private val subscribers = CompositeDisposable()
    private var application: Application? = null
    private var bill: Bill? = null
    private const val TAG = "POS_PRINTER"


    fun startPrint(application: Application, bill: Bill) {
        this.bill = bill
        this.application = application
    }
}
