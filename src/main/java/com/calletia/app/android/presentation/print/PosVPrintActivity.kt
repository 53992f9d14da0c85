/*
 * Prints one document on the device printer through the AidlUtil singleton, then closes itself.
 * Callers build the launching Intent with a newIntent overload, and each overload puts one kind of
 * payload. onCreate reads every extra and takes the first match in a fixed order: digital bill
 * unless it is a test, then physical bill, then order report, then product report, and otherwise a
 * test text. The two bill paths first load a logo with Glide, while the others print at once. A
 * path that prints finishes 3000 ms after the print call, and a failed logo load finishes at once
 * with a toast.
 */
package com.calletia.app.android.presentation.print

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.calletia.app.android.R
import com.calletia.app.android.data.model.Bill
import com.calletia.app.android.data.model.ReportOrderModel
import com.calletia.app.android.data.model.ReportProductModel
import com.calletia.app.android.data.model.ServerResponse
import com.calletia.app.android.util.extensions.appPref
import com.calletia.app.android.util.posv.AidlUtil

class PosVPrintActivity : AppCompatActivity() {

    /**
     * Of these payloads, only the first non-null one in onCreate's branch order gets printed.
     */
    private var bill: Bill? = null
    private var reportOrderModel: ReportOrderModel? = null
    private var reportProductModel: ReportProductModel? = null
    private var serverResponse: ServerResponse? = null
    /**
     * Assigned only in printDigitalBill's success callback, which runs before printText reads it.
     */
    private lateinit var logo: Bitmap
    /**
     * With a bill present, true skips the bill branch. Because the bill overload adds no other
     * payload, such an intent ends in printTestText.
     */
    private var isTest: Boolean = false
    /**
     * Passed on unchanged to printBitmap as its last argument.
     */
    private var printCardQr: Boolean = false


    companion object {

        val TAG: String = PosVPrintActivity::class.java.simpleName

        const val KEY_EXTRA_PRINT_ACTIVITY_REPORT_PRODUCT_MODEL =
            "key_extra_print_activity_report_product_model"
        const val KEY_EXTRA_PRINT_ACTIVITY_BILL = "key_extra_print_activity_bill"
        const val KEY_EXTRA_PRINT_ACTIVITY_PHYSICAL_BILL_PRODUCT_MODEL =
            "key_extra_print_activity_physical_bill_product_model"
        const val KEY_EXTRA_PRINT_ACTIVITY_REPORT_ORDER_MODEL =
            "key_extra_print_activity_report_order_model"
        const val KEY_EXTRA_PRINT_IS_TEST = "key_extra_print_is_test"
        const val KEY_EXTRA_PRINT_CARD_QR = "key_extra_print_card_qr"

        /**
         * A null printCardQr is read back as false by getBooleanExtra in onCreate.
         */
        fun newIntent(
            activity: Activity, bill: Bill?, isTest: Boolean,
            printCardQr: Boolean? = false
        ): Intent {
            val intent = Intent(activity, PosVPrintActivity::class.java)
            intent.putExtra(KEY_EXTRA_PRINT_ACTIVITY_BILL, bill)
            intent.putExtra(KEY_EXTRA_PRINT_IS_TEST, isTest)
            intent.putExtra(KEY_EXTRA_PRINT_CARD_QR, printCardQr)
            return intent
        }


        fun newIntent(activity: Activity, reportOrderModel: ReportOrderModel): Intent {
            val intent = Intent(activity, PosVPrintActivity::class.java)
            intent.putExtra(KEY_EXTRA_PRINT_ACTIVITY_REPORT_ORDER_MODEL, reportOrderModel)
            Log.d(TAG, "newIntent: ${reportOrderModel.reportList?.size}")
            return intent
        }

        fun newIntent(activity: Activity, reportProductModel: ReportProductModel): Intent {
            val intent = Intent(activity, PosVPrintActivity::class.java)
            intent.putExtra(KEY_EXTRA_PRINT_ACTIVITY_REPORT_PRODUCT_MODEL, reportProductModel)
            Log.d(TAG, "newIntent: ${reportProductModel.reportList?.size}")
            return intent
        }

        fun newIntent(activity: Activity, serverResponse: ServerResponse): Intent {
            val intent = Intent(activity, PosVPrintActivity::class.java)
            intent.putExtra(KEY_EXTRA_PRINT_ACTIVITY_PHYSICAL_BILL_PRODUCT_MODEL, serverResponse)
            return intent
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_print)
        // Connects the shared printer service before any branch below calls a print method on the
        // same singleton.
        AidlUtil.getInstance().connectPrinterService(this)
        this.bill = intent.getParcelableExtra(KEY_EXTRA_PRINT_ACTIVITY_BILL)
        reportOrderModel = intent.getParcelableExtra(KEY_EXTRA_PRINT_ACTIVITY_REPORT_ORDER_MODEL)
        reportProductModel =
            intent.getParcelableExtra(KEY_EXTRA_PRINT_ACTIVITY_REPORT_PRODUCT_MODEL)
        serverResponse =
            intent.getParcelableExtra(KEY_EXTRA_PRINT_ACTIVITY_PHYSICAL_BILL_PRODUCT_MODEL)
        Log.d(TAG, "onCreate: ${reportOrderModel?.reportList}")
        this.isTest = intent.getBooleanExtra(KEY_EXTRA_PRINT_IS_TEST, false)
        this.printCardQr = intent.getBooleanExtra(KEY_EXTRA_PRINT_CARD_QR, false)

        if (isTest.not() && bill != null) {
            val items = bill?.items
            // A bill without an item list closes with no message.
            if (items == null) {
                finish()
                return
            }
            // The limit is inclusive: 10 items print, while 11 show a toast and close.
            if (items.size > 10) {
                val toast = Toast.makeText(this, R.string.error_out_of_limit_items_for_print,
                    Toast.LENGTH_SHORT)
                toast.show()
                finish()
                return
            }
            printDigitalBill()
        } else if (serverResponse != null) {
            printPhysicalBill()
        } else if (reportOrderModel != null) {
            Log.d(TAG, "onCreate: ${reportOrderModel?.reportList}")
            printReportOrder()
        } else if (reportProductModel != null) {
            Log.d(TAG, "onCreate: ${reportProductModel?.reportList}")
            printReportProduct()
        } else {
            printTestText()
        }
    }

    private fun printPhysicalBill() {
        // Printing waits for the logo bitmap to load. If the load fails, no print happens and the
        // activity closes with a message.
        Glide.with(this)
            .asBitmap()
            .load(serverResponse?.logoPos)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The loaded bitmap goes straight to the printer and is not stored in logo.
                    AidlUtil.getInstance().printPhysicalBill(serverResponse, resource)
                    // Handler() takes the current thread's looper, here the main thread, and
                    // finish runs 3000 ms after printPhysicalBill returns.
                    Handler().postDelayed({
                        finish()
                    }, 3000)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    Toast.makeText(this@PosVPrintActivity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                    finish()
                }

                // No placeholder is used, so nothing needs clearing.
                override fun onLoadCleared(placeholder: Drawable?) {}

            })
    }

    private fun printDigitalBill() {
        Glide.with(this)
            .asBitmap()
            .load(bill?.logo)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The bitmap must be assigned before printText runs, because printText reads
                    // logo and logo is lateinit.
                    logo = resource
                    printText()
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    Toast.makeText(this@PosVPrintActivity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                    finish()
                }

                override fun onLoadCleared(placeholder: Drawable?) {}

            })
    }

    private fun printText() {
        // The UPC flag comes from the user preference "print_upc_in_print", read with a default of
        // false and cast to Boolean.
        AidlUtil.getInstance().printBitmap(
            logo, 1, bill,
            appPref()?.userPreference?.getValue("print_upc_in_print", false) as Boolean, printCardQr
        )
        Handler().postDelayed({
            finish()
        }, 3000)
    }

    private fun printTestText() {
        // Prints the localized test string at size 25f with the given flags, then closes after the
        // same 3000 ms delay.
        AidlUtil.getInstance().printText(getString(R.string.text_test), 25f, true, false)
        Handler().postDelayed({
            finish()
        }, 3000)
    }

    private fun printReportOrder() {
        // The whole order report model is handed over as it is, and the printer helper formats the
        // lines.
        AidlUtil.getInstance().printOrderReportList(reportOrderModel)
        Handler().postDelayed({
            finish()
        }, 3000)
    }

    private fun printReportProduct() {
        // The product report is handed over in the same way as the order report, followed by the
        // same delayed finish.
        AidlUtil.getInstance().printProductReportList(reportProductModel)
        Handler().postDelayed({
            finish()
        }, 3000)
    }


}
