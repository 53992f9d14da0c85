/*
 * Shows a print screen that receives a bill, or a test flag, through its intent and prints the
 * bill as a receipt through a printer service bound over AIDL. In bill mode, onCreate checks the
 * bill and loads its logo with Glide, and only when the bitmap arrives does init() bind the
 * service and register a receiver for printer status broadcasts. Printing can start from two
 * places: onServiceConnected, when the status is already normal, or a later normal-status
 * broadcast routed through the handler. The printStarted flag lets only the first of these print.
 * The remote print calls run on a ThreadPoolManager worker, and the activity finishes itself three
 * seconds after they return.
 */
package com.calletia.app.android.presentation.print

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.IBinder
import android.os.Message
import android.os.RemoteException
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.calletia.app.android.R
import com.calletia.app.android.data.model.Bill
import com.calletia.app.android.util.posq.HandlerUtils
import com.calletia.app.android.util.posq.ThreadPoolManager
import com.iposprinter.iposprinterservice.IPosPrinterCallback
import com.iposprinter.iposprinterservice.IPosPrinterService

class PosQPrintActivity : AppCompatActivity() {

    companion object {
        private const val KEY_EXTRA_PRINT_ACTIVITY_BILL = "key_extra_print_activity_bill"
        private const val KEY_EXTRA_PRINT_IS_TEST = "key_extra_print_is_test"
        val TAG = PosQPrintActivity::class.java.simpleName

        /**
         * The bill may be null when isTest is true; onCreate reads it back with getParcelableExtra
         * under the same key.
         */
        fun newIntent(activity: Activity, bill: Bill?, isTest: Boolean): Intent {
            val intent = Intent(activity, PosQPrintActivity::class.java)
            intent.putExtra(KEY_EXTRA_PRINT_ACTIVITY_BILL, bill)
            intent.putExtra(KEY_EXTRA_PRINT_IS_TEST, isTest)
            return intent
        }
    }

    private var bill: Bill? = null
    /**
     * Assigned only in onResourceReady. The test path never sets it, but printText() branches to
     * printTestText() before logo is read.
     */
    private lateinit var logo: Bitmap
    private var isTest: Boolean = false

    var mIPosPrinterService: IPosPrinterService? = null
    private lateinit var callback: IPosPrinterCallback
    private lateinit var handler: HandlerUtils.MyHandler
    /**
     * Last value read by getPrinterStatus(). It starts at 0, the same value as PRINTER_NORMAL.
     */
    private var printerStatus = 0
    /**
     * Both onServiceConnected and the MSG_IS_NORMAL handler call printText(), so this flag is what
     * keeps the receipt from printing twice.
     */
    private var printStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_print)

        bill = intent.getParcelableExtra(KEY_EXTRA_PRINT_ACTIVITY_BILL)
        isTest = intent.getBooleanExtra(KEY_EXTRA_PRINT_IS_TEST, false)
        // iHandlerIntent is declared further down, but property initializers run at construction,
        // before onCreate, so it is already set here.
        handler = HandlerUtils.MyHandler(iHandlerIntent)
        // Results are only logged; whether a print succeeded does not affect when the activity
        // closes.
        callback = object : IPosPrinterCallback.Stub() {
            override fun onRunResult(isSuccess: Boolean) {
                Log.i(TAG, "result:" + isSuccess + "\n")
            }

            override fun onReturnString(value: String) {
                Log.i(TAG, "result:$value\n")
            }

        }

        // The test path binds at once without waiting for a logo or a bill; its text is printed
        // once the printer reports normal (printText).
        if (isTest) {
            init()
        } else {
            // A missing bill or item list closes the screen with no message. Eleven items show the
            // toast and finish, while ten or fewer, including an empty list, go on to load the
            // logo.
            if (bill != null && bill?.items != null) {
                if (bill?.items!!.size > 10) {
                    Toast.makeText(this, R.string.error_out_of_limit_items_for_print, Toast.LENGTH_SHORT).show()
                    finish()
                    // Returning here stops loadLogo() from starting on an activity that is already
                    // finishing.
                    return
                }

                loadLogo()
            } else {
                finish()
            }
        }
    }

    /**
     * Setting the package makes the service intent explicit, which bindService requires.
     * BIND_AUTO_CREATE starts the service if it is not running. Status broadcasts are only
     * received after this registration, so nothing arrives before the logo is ready.
     */
    private fun init() {
        val intent = Intent()
        intent.setPackage("com.iposprinter.iposprinterservice")
        intent.action = "com.iposprinter.iposprinterservice.IPosPrintService"
        bindService(intent, connectService, Context.BIND_AUTO_CREATE)

        val intentFilter = IntentFilter()
        intentFilter.addAction(PRINTER_NORMAL_ACTION)
        intentFilter.addAction(PRINTER_PAPERLESS_ACTION)
        intentFilter.addAction(PRINTER_PAPEREXISTS_ACTION)
        intentFilter.addAction(PRINTER_THP_HIGHTEMP_ACTION)
        intentFilter.addAction(PRINTER_THP_NORMALTEMP_ACTION)
        intentFilter.addAction(PRINTER_MOTOR_HIGHTEMP_ACTION)
        intentFilter.addAction(PRINTER_BUSY_ACTION)
        intentFilter.addAction(GET_CUST_PRINTAPP_PACKAGENAME_ACTION)
        registerReceiver(IPosPrinterStatusListener, intentFilter)
    }

    /**
     * The receiver is registered only in init(). A screen that finished early, for example over
     * the item limit, would throw on unregister, so the exception is caught and logged.
     */
    override fun onDestroy() {
        Log.d(TAG, "activity onDestroy")
        super.onDestroy()
        try {
            unregisterReceiver(IPosPrinterStatusListener)
        } catch (e: Exception) {
            Log.e(TAG, "onDestroy: ${e.message}")
        }
        // The service is only bound once init() has run
        try {
            unbindService(connectService)
        } catch (e: Exception) {
            Log.e(TAG, "onDestroy: ${e.message}")
        }
        // This drops a pending delayed finish and any printer re-init queued for three minutes
        // later after a motor high-temperature alarm.
        handler.removeCallbacksAndMessages(null)
    }

    private fun loadLogo() {
        Glide.with(this).asBitmap().load(bill?.logo).into(object : CustomTarget<Bitmap>() {
            // Nothing to release here: the bitmap stays in the logo field once it has been handed
            // over.
            override fun onLoadCleared(placeholder: Drawable?) {

            }

            // The service is bound only after the logo bitmap arrives, because printText() reads
            // the lateinit logo as soon as the connection reports a normal printer. If the load
            // fails, nothing is bound and the activity closes with a message.
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                logo = resource
                init()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                Toast.makeText(this@PosQPrintActivity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                finish()
            }

        })
    }

    /**
     * Status codes compared against getPrinterStatus(). Printing proceeds only on PRINTER_NORMAL
     * (0), and PRINTER_ERROR_UNKNOWN (5) is what getPrinterStatus() returns while no service is
     * bound.
     */
    private var DEFAULT_LOOP_PRINT = 0
    private var PRINTER_NORMAL = 0
    private val PRINTER_PAPERLESS = 1
    private val PRINTER_THP_HIGH_TEMPERATURE = 2
    private val PRINTER_MOTOR_HIGH_TEMPERATURE = 3
    private val PRINTER_IS_BUSY = 4
    private val PRINTER_ERROR_UNKNOWN = 5

    /**
     * Broadcast actions that init() registers for; the receiver maps each one to a MSG_ code.
     */
    private val PRINTER_NORMAL_ACTION = "com.iposprinter.iposprinterservice.NORMAL_ACTION"
    private val PRINTER_PAPERLESS_ACTION = "com.iposprinter.iposprinterservice.PAPERLESS_ACTION"
    private val PRINTER_PAPEREXISTS_ACTION = "com.iposprinter.iposprinterservice.PAPEREXISTS_ACTION"
    private val PRINTER_THP_HIGHTEMP_ACTION = "com.iposprinter.iposprinterservice.THP_HIGHTEMP_ACTION"
    private val PRINTER_THP_NORMALTEMP_ACTION = "com.iposprinter.iposprinterservice.THP_NORMALTEMP_ACTION"
    private val PRINTER_MOTOR_HIGHTEMP_ACTION = "com.iposprinter.iposprinterservice.MOTOR_HIGHTEMP_ACTION"
    private val PRINTER_BUSY_ACTION = "com.iposprinter.iposprinterservice.BUSY_ACTION"

    /**
     * 设置系统当前任务成功打印的消息广播
     */
    private val PRINTER_CURRENT_TASK_PRINT_COMPLETE_ACTION = "com.iposprinter.iposprinterservice.CURRENT_TASK_PRINT_COMPLETE_ACTION"

    private val GET_CUST_PRINTAPP_PACKAGENAME_ACTION = "android.print.action.CUST_PRINTAPP_PACKAGENAME"

    /**
     * Message codes sent by the receiver, plus MSG_MOTOR_HIGH_TEMP_INIT_PRINTER, which the handler
     * schedules for itself; all of them are handled in iHandlerIntent.
     */
    private val MSG_TEST = 1
    private val MSG_IS_NORMAL = 2
    private val MSG_IS_BUSY = 3
    private val MSG_PAPER_LESS = 4
    private val MSG_PAPER_EXISTS = 5
    private val MSG_THP_HIGH_TEMP = 6
    private val MSG_THP_TEMP_NORMAL = 7
    private val MSG_MOTOR_HIGH_TEMP = 8
    private val MSG_MOTOR_HIGH_TEMP_INIT_PRINTER = 9
    private val MSG_CURRENT_TASK_PRINT_COMPLETE = 10

    /**
     * Loop-print modes. The handler writes loopPrintFlag back to DEFAULT_LOOP_PRINT on paper-out
     * and motor high-temperature alarms.
     */
    private val MULTI_THREAD_LOOP_PRINT = 1
    private val INPUT_CONTENT_LOOP_PRINT = 2
    private val DEMO_LOOP_PRINT = 3
    private val PRINT_DRIVER_ERROR_TEST = 4

    /**
     * Starts at DEFAULT_LOOP_PRINT, which is 0.
     */
    private var loopPrintFlag = DEFAULT_LOOP_PRINT
    private var loopContent = 0.toByte()
    private var printDriverTestCount = 0

    /**
     * onServiceConnected stores the interface before querying the status, because
     * getPrinterStatus() reads mIPosPrinterService. If the printer is not normal yet, printing
     * waits for the normal broadcast.
     */
    private val connectService = object : ServiceConnection {

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            mIPosPrinterService = IPosPrinterService.Stub.asInterface(service)
            Log.d(TAG, "Printer Service Connected Status[" + getPrinterStatus() + "]")
            if (getPrinterStatus() == PRINTER_NORMAL) {
                printText()
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            Log.d(TAG, "Printer Service DisConnected Status[" + getPrinterStatus() + "]")
            // Once this is null, every mIPosPrinterService?. call in this class does nothing.
            mIPosPrinterService = null
        }
    }

    /**
     * Each recognised action becomes a zero-delay message on the handler, so the response runs in
     * iHandlerIntent and not inside onReceive. The package-name action is only logged. Any other
     * action becomes MSG_TEST, which the handler ignores.
     */
    private val IPosPrinterStatusListener = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action == null) {
                Log.d(TAG, "IPosPrinterStatusListener onReceive action = null")
                return
            }
            Log.d(TAG, "IPosPrinterStatusListener action = $action")
            if (action == PRINTER_NORMAL_ACTION) {
                handler.sendEmptyMessageDelayed(MSG_IS_NORMAL, 0)
            } else if (action == PRINTER_PAPERLESS_ACTION) {
                handler.sendEmptyMessageDelayed(MSG_PAPER_LESS, 0)
            } else if (action == PRINTER_BUSY_ACTION) {
                handler.sendEmptyMessageDelayed(MSG_IS_BUSY, 0)
            } else if (action == PRINTER_PAPEREXISTS_ACTION) {
                handler.sendEmptyMessageDelayed(MSG_PAPER_EXISTS, 0)
            } else if (action == PRINTER_THP_HIGHTEMP_ACTION) {
                handler.sendEmptyMessageDelayed(MSG_THP_HIGH_TEMP, 0)
            } else if (action == PRINTER_THP_NORMALTEMP_ACTION) {
                handler.sendEmptyMessageDelayed(MSG_THP_TEMP_NORMAL, 0)
            } else if (action == PRINTER_MOTOR_HIGHTEMP_ACTION) {
                handler.sendEmptyMessageDelayed(MSG_MOTOR_HIGH_TEMP, 0)
            } else if (action == PRINTER_CURRENT_TASK_PRINT_COMPLETE_ACTION) {
                handler.sendEmptyMessageDelayed(MSG_CURRENT_TASK_PRINT_COMPLETE, 0)
            } else if (action == GET_CUST_PRINTAPP_PACKAGENAME_ACTION) {
                val mPackageName: String? = intent.getPackage()
                Log.d(
                    TAG,
                    "*******GET_CUST_PRINTAPP_PACKAGENAME_ACTION：" + action + "" +
                            "*****mPackageName:" + mPackageName
                )

            } else {
                handler.sendEmptyMessageDelayed(MSG_TEST, 0)
            }
        }
    }
    /**
     * The printer's state can change between the broadcast and its handling, so MSG_IS_NORMAL
     * checks the live status again instead of trusting the broadcast alone. MSG_TEST and
     * MSG_IS_BUSY are deliberately no-ops.
     */
    private val iHandlerIntent: HandlerUtils.IHandlerIntent = object : HandlerUtils.IHandlerIntent {
        override fun handlerIntent(msg: Message) {
            when (msg.what) {
                MSG_TEST -> {}
                MSG_IS_NORMAL -> if (getPrinterStatus() == PRINTER_NORMAL) {
                    printText()
                }
                MSG_IS_BUSY -> {}
                MSG_PAPER_LESS -> {
                    loopPrintFlag = DEFAULT_LOOP_PRINT
                    Toast.makeText(this@PosQPrintActivity, R.string.out_of_paper, Toast.LENGTH_SHORT).show()
                }
                MSG_PAPER_EXISTS -> Toast.makeText(this@PosQPrintActivity, R.string.exists_paper, Toast.LENGTH_SHORT).show()
                MSG_THP_HIGH_TEMP -> Toast.makeText(this@PosQPrintActivity, R.string.printer_high_temp_alarm, Toast.LENGTH_SHORT).show()
                MSG_MOTOR_HIGH_TEMP -> {
                    loopPrintFlag = DEFAULT_LOOP_PRINT
                    Toast.makeText(this@PosQPrintActivity, R.string.motor_high_temp_alarm, Toast.LENGTH_SHORT).show()
                    // 60 * 3 * 1000 = 180000 ms, so printerInit() runs three minutes after a motor
                    // high-temperature alarm unless onDestroy clears it first.
                    handler.sendEmptyMessageDelayed(MSG_MOTOR_HIGH_TEMP_INIT_PRINTER, (60 * 3 * 1000).toLong())
                }
                MSG_MOTOR_HIGH_TEMP_INIT_PRINTER -> printerInit()
                MSG_CURRENT_TASK_PRINT_COMPLETE -> Toast.makeText(this@PosQPrintActivity, R.string.printer_current_task_print_complete, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Reading the status also updates printerStatus. On a RemoteException the previous cached
     * value is returned unchanged.
     */
    fun getPrinterStatus(): Int {
        Log.i(TAG, "***** printerStatus$printerStatus")
        try {
            // If the service is not yet connected, PRINTER_ERROR_UNKNOWN is reported.
            printerStatus = mIPosPrinterService?.getPrinterStatus() ?: PRINTER_ERROR_UNKNOWN
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
        Log.i(TAG, "#### printerStatus$printerStatus")
        return printerStatus
    }

    /**
     * Runs on a pool thread, and does nothing while the service is unbound.
     */
    fun printerInit() {
        ThreadPoolManager.getInstance().executeTask {
            try {
                mIPosPrinterService?.printerInit(callback)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The flag is set before the test/bill branch, so the guard covers both kinds of print.
     */
    private fun printText() {
        if (printStarted) return
        printStarted = true
        if (isTest) return printTestText()
        // The remote calls run on a pool thread rather than the thread that called printText().
        ThreadPoolManager.getInstance().executeTask {
            try {
                mIPosPrinterService?.printBlankLines(1, 8, callback)
                mIPosPrinterService?.printBitmap(1, 8, logo, callback)
                mIPosPrinterService?.printBlankLines(2, 12, callback)
                // Date and order number use string resources filled with bill values; a null bill
                // id becomes the text "null" through toString().
                mIPosPrinterService?.PrintSpecFormatText(getString(R.string.date_value, bill?.time), "ST", 24, 0, callback)
                mIPosPrinterService?.PrintSpecFormatText(getString(R.string.order_number_value, bill?.id.toString()), "ST", 24, 0, callback)
                mIPosPrinterService?.printBlankLines(4, 12, callback)
                // The bill has at most ten items, as checked in onCreate. Each item prints its
                // name, an optional card label, the card number, then a PIN block only when
                // showPin is true, and ends with a dashed separator.
                bill?.items?.forEach {
                    mIPosPrinterService?.PrintSpecFormatText("${it.name}\n", "ST", 32, 1, callback)
                    mIPosPrinterService?.printBlankLines(2, 12, callback)
                    // Inside let, `it` is the label text, not the item.
                    it.cardNumberText?.let {
                        mIPosPrinterService?.PrintSpecFormatText("$it\n", "ST", 32, 1, callback)
                    }
                    mIPosPrinterService?.PrintSpecFormatText("${it.cardNumber}\n", "ST", 32, 1, callback)
                    if (it.showPin) {
                        mIPosPrinterService?.printBlankLines(2, 12, callback)
                        it.pinText?.let {
                            mIPosPrinterService?.PrintSpecFormatText("$it\n", "ST", 32, 1, callback)
                        }
                        mIPosPrinterService?.PrintSpecFormatText("${it.pinCode}\n", "ST", 32, 1, callback)
                    }
                    mIPosPrinterService?.PrintSpecFormatText("--------------------\n", "ST", 16, 1, callback)
                }
                mIPosPrinterService?.printBlankLines(1, 8, callback)
                mIPosPrinterService?.printSpecifiedTypeText("************************\n\n", "ST", 32, callback)
                mIPosPrinterService?.PrintSpecFormatText("${bill?.customTextOne}\n", "ST", 24, 1, callback)
                mIPosPrinterService?.printBlankLines(2, 12, callback)
                mIPosPrinterService?.PrintSpecFormatText("${bill?.customTextTwo}\n", "ST", 24, 1, callback)
                // Issued after all of the content calls; the activity finishes 3000 ms after these
                // calls return.
                mIPosPrinterService?.printerPerformPrint(160, callback)
                handler.postDelayed({
                    finish()
                }, 3000)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Prints one line of test text with the same 160 value and 3000 ms finish delay as the bill
     * receipt.
     */
    private fun printTestText() {
        ThreadPoolManager.getInstance().executeTask {
            try {
                mIPosPrinterService?.PrintSpecFormatText(getString(R.string.text_test), "ST", 24, 1, callback)
                mIPosPrinterService?.printerPerformPrint(160, callback)
                handler.postDelayed({
                    finish()
                }, 3000)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
    }

}
