/*
 * Prints one receipt through a separately installed printer service that it binds to. startPrint
 * stores the bill and application, starts the asynchronous service bind, registers a receiver for
 * printer status broadcasts, and starts loading the bill's logo with Glide. Printing begins from
 * whichever of the two async events finishes second, the logo load or the service connection, and
 * only when the service reports the normal status. Status broadcasts become messages on a handler
 * whose callback shows toasts, prints again on a normal status, or re-initializes the printer
 * after motor overheating. All state lives in this singleton's fields, so each startPrint call
 * replaces the bill and application of the previous one.
 */
package com.calletia.app.android.util.posq

import android.app.Application
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.IBinder
import android.os.RemoteException
import android.util.Log
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.calletia.app.android.R
import com.calletia.app.android.data.model.Bill
import com.iposprinter.iposprinterservice.IPosPrinterCallback
import com.iposprinter.iposprinterservice.IPosPrinterService
import io.reactivex.disposables.CompositeDisposable

object Printer {
    /**
     * Read by loadLogo for the logo address. It must be set by startPrint before anything reads
     * it, or an UninitializedPropertyAccessException is thrown.
     */
    private lateinit var bill: Bill
    private lateinit var application: Application

    private val subscribers = CompositeDisposable()
    private const val TAG = "POS_PRINTER"

    /**
     * Both fields are assigned first because loadLogo, called at the end, reads both. The method
     * returns before any printing happens, since the bind and the logo load both finish later on
     * their own.
     */
    fun startPrint(application: Application, bill: Bill) {
        Printer.bill = bill
        Printer.application = application

        // The package and action together name the printer service. BIND_AUTO_CREATE lets the
        // system create the service if it is not running, and the result arrives later in
        // connectService.
        val service = Intent()
        service.setPackage("com.iposprinter.iposprinterservice")
        service.action =
            "com.iposprinter.iposprinterservice.IPosPrintService"
        //bindService就是异步的，连接系统打印服务
        application.bindService(service, connectService, Context.BIND_AUTO_CREATE)
        // The receiver is registered on the application context, so it stays registered beyond any
        // single screen.
        val printerStatusFilter =
            IntentFilter()
        printerStatusFilter.addAction(PRINTER_NORMAL_ACTION)
        printerStatusFilter.addAction(PRINTER_PAPERLESS_ACTION)
        printerStatusFilter.addAction(PRINTER_PAPEREXISTS_ACTION)
        printerStatusFilter.addAction(PRINTER_THP_HIGHTEMP_ACTION)
        printerStatusFilter.addAction(PRINTER_THP_NORMALTEMP_ACTION)
        printerStatusFilter.addAction(PRINTER_MOTOR_HIGHTEMP_ACTION)
        printerStatusFilter.addAction(PRINTER_BUSY_ACTION)
        printerStatusFilter.addAction(GET_CUST_PRINTAPP_PACKAGENAME_ACTION)
        application.registerReceiver(IPosPrinterStatusListener, printerStatusFilter)

        loadLogo()
    }

    private fun loadLogo(){
        // Glide loads the image asynchronously and hands the decoded Bitmap to this CustomTarget
        // on the main thread.
        Glide.with(application).asBitmap().load(bill.logo).into(object : CustomTarget<Bitmap>(){
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // The handler and callback are created only here. If the logo never loads, neither
                // exists: the status receiver drops every broadcast, and onServiceConnected does
                // not print.
                logo = resource
                handler = HandlerUtils.MyHandler(iHandlerIntent)
                callback = object : IPosPrinterCallback.Stub() {
                    // Both callback methods only log the result, so a failed print is seen only in
                    // the log.
                    override fun onRunResult(isSuccess: Boolean) {

                        Log.d(
                            TAG,
                            "result:$isSuccess\n"
                        )

                    }

                    override fun onReturnString(value: String) {

                        Log.d(
                            TAG,
                            "result:$value\n"
                        )

                    }
                }
                // When the service is not connected yet, onServiceConnected starts the print
                // instead, because by then callback is initialized.
                if (mIPosPrinterService != null && getPrinterStatus() == PRINTER_NORMAL) {
                    printText()
                }
            }

            // Nothing is released here, so the logo field keeps its reference.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    /**
     * Status codes compared against the value returned by the service. In this file only
     * PRINTER_NORMAL and PRINTER_ERROR_UNKNOWN are ever used.
     */
    private const val PRINTER_NORMAL = 0
    private const val PRINTER_PAPERLESS = 1
    private const val PRINTER_THP_HIGH_TEMPERATURE = 2
    private const val PRINTER_MOTOR_HIGH_TEMPERATURE = 3
    private const val PRINTER_IS_BUSY = 4
    private const val PRINTER_ERROR_UNKNOWN = 5 // ERROR UNKNOWN
    private const val PRINTER_NORMAL_ACTION = "com.iposprinter.iposprinterservice.NORMAL_ACTION"
    private const val PRINTER_PAPERLESS_ACTION =
        "com.iposprinter.iposprinterservice.PAPERLESS_ACTION"
    private const val PRINTER_PAPEREXISTS_ACTION =
        "com.iposprinter.iposprinterservice.PAPEREXISTS_ACTION"
    private const val PRINTER_THP_HIGHTEMP_ACTION =
        "com.iposprinter.iposprinterservice.THP_HIGHTEMP_ACTION"
    private const val PRINTER_THP_NORMALTEMP_ACTION =
        "com.iposprinter.iposprinterservice.THP_NORMALTEMP_ACTION"
    private const val PRINTER_MOTOR_HIGHTEMP_ACTION =
        "com.iposprinter.iposprinterservice.MOTOR_HIGHTEMP_ACTION"
    private const val PRINTER_BUSY_ACTION = "com.iposprinter.iposprinterservice.BUSY_ACTION"
    private const val PRINTER_CURRENT_TASK_PRINT_COMPLETE_ACTION =
        "com.iposprinter.iposprinterservice.CURRENT_TASK_PRINT_COMPLETE_ACTION"
    private const val GET_CUST_PRINTAPP_PACKAGENAME_ACTION =
        "android.print.action.CUST_PRINTAPP_PACKAGENAME"

    /**
     * Last status read. It keeps its old value when the remote call throws.
     */
    private var printerStatus = 0

    /**
     * Logs the cached status, queries the service, then logs and returns the new value. With no
     * connected service it becomes PRINTER_ERROR_UNKNOWN (5). On RemoteException the earlier value
     * is returned, so a prior read of 0 would still count as normal.
     */
    fun getPrinterStatus(): Int {

        Log.i(
            TAG,
            "***** printerStatus$printerStatus"
        )

        try {
            printerStatus = mIPosPrinterService?.printerStatus ?: PRINTER_ERROR_UNKNOWN
        } catch (e: RemoteException) {
            e.printStackTrace()
        }

        Log.i(
            TAG,
            "#### printerStatus$printerStatus"
        )

        return printerStatus
    }

    /**
     * Runs on a pool thread. When the service is connected, callback must already be initialized.
     * This holds on the only path here, the delayed motor message, because the handler and
     * callback are created together.
     */
    fun printerInit() {
        ThreadPoolManager.getInstance().executeTask(Runnable {
            try {
                mIPosPrinterService?.printerInit(callback)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        })
    }

    //Binding listener
    private val connectService: ServiceConnection = object :
        ServiceConnection {

        //Connected successfully
        override fun onServiceConnected(
            name: ComponentName,
            service: IBinder
        ) {

            // Wraps the raw binder in the generated AIDL proxy that every later call uses.
            mIPosPrinterService = IPosPrinterService.Stub.asInterface(service)
            Log.d(
                TAG, "Printer Service Connected Status[${getPrinterStatus()}]"
            )
            // An initialized callback means the logo has loaded. Otherwise onResourceReady starts
            // the print once the bitmap arrives.
            if (::callback.isInitialized && getPrinterStatus() == PRINTER_NORMAL) {

                printText()

            }
        }

        //Disconnected
        override fun onServiceDisconnected(name: ComponentName) {

            Log.d(
                TAG,
                "Printer Service DisConnected Status[${getPrinterStatus()}]"
            )

            // Clearing the reference turns every later ?. call into a no-op, and getPrinterStatus
            // then reports PRINTER_ERROR_UNKNOWN.
            mIPosPrinterService = null
        }
    }

    //Print all kinds of information to the printer
    internal fun printText() {
        // The whole sequence is one pool task, so its calls reach the service in the order written
        // and all share one callback. This method needs callback and logo initialized, which holds
        // because both callers check for them first.
        ThreadPoolManager.getInstance().executeTask(Runnable {
            try {

                //Print word
                mIPosPrinterService?.printSpecifiedTypeText(
                    "    智能POS机\n",
                    "ST",
                    48,
                    callback
                )
                mIPosPrinterService?.printSpecifiedTypeText(
                    "    智能POS机数据终端\n",
                    "ST",
                    32,
                    callback
                )
                //Blank lines
                mIPosPrinterService?.printBlankLines(1, 8, callback)
                mIPosPrinterService?.printSpecifiedTypeText(
                    "      欢迎使智能POS机数据终端\n",
                    "ST",
                    24,
                    callback
                )
                //Blank lines
                mIPosPrinterService?.printBlankLines(1, 8, callback)
                mIPosPrinterService?.printSpecifiedTypeText(
                    "智能POS 数据终端 智能POS\n",
                    "ST",
                    32,
                    callback
                )
                //Blank lines
                mIPosPrinterService?.printBlankLines(1, 8, callback)
                mIPosPrinterService?.printSpecifiedTypeText(
                    "#POS POS ipos POS POS POS POS ipos POS POS ipos#\n",
                    "ST",
                    16,
                    callback
                )
                //Blank lines of height 16
                mIPosPrinterService?.printBlankLines(1, 16, callback)
                //Print the picture
                if (!logo.isRecycled) mIPosPrinterService?.printBitmap(1, 12, logo, callback)
                //Blank lines of height 16
                mIPosPrinterService?.printBlankLines(1, 16, callback)
                //============test PrintSpecFormatText============
                mIPosPrinterService?.PrintSpecFormatText("开启打印测试\n", "ST", 32, 1, callback)

                // After this line the logo goes to MemInfo.bitmapRecycle. If that leaves the
                // bitmap recycled, the isRecycled check above makes any later printText run, for
                // example one started by a normal-status broadcast, print everything except the
                // logo.
                mIPosPrinterService?.printSpecifiedTypeText(
                    "**********END***********\n\n",
                    "ST",
                    32,
                    callback
                )

                //Free up the logo bitmap
                MemInfo.bitmapRecycle(logo)

                // Issued after all content calls, as the last step of the sequence.
                mIPosPrinterService?.printerPerformPrint(160, callback)

                handler.postDelayed({ }, 3000)
            } catch (e: RemoteException) {
                // A RemoteException at any step abandons the rest of the sequence, including the
                // recycle and the final perform-print call.
                e.printStackTrace()
            }
        })
    }

    /**
     * Runs on the main thread and only turns broadcast actions into handler messages. Any actual
     * work happens in iHandlerIntent.
     */
    private val IPosPrinterStatusListener: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent
        ) {
            val action = intent.action
            if (action == null) {
                Log.d(
                    TAG,
                    "IPosPrinterStatusListener onReceive action = null"
                )
                return
            }
            Log.d(
                TAG,
                "IPosPrinterStatusListener action = $action"
            )
            // Broadcasts that arrive before the logo has loaded are logged and then dropped,
            // because the handler does not exist yet.
            if (!::handler.isInitialized) return
            if (action == PRINTER_NORMAL_ACTION) {
                // A zero delay still queues the message, so it is handled after onReceive returns.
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
                // This action is only logged and sends no message.
                val mPackageName = intent.getPackage()
                Log.d(
                    TAG,
                    "*******GET_CUST_PRINTAPP_PACKAGENAME_ACTION：$action*****mPackageName:$mPackageName"
                )
            } else {
                handler.sendEmptyMessageDelayed(MSG_TEST, 0)
            }
        }
    }

    /**
     * Message codes used only between the receiver and iHandlerIntent.
     */
    private const val MSG_TEST = 1
    private const val MSG_IS_NORMAL = 2
    private const val MSG_IS_BUSY = 3
    private const val MSG_PAPER_LESS = 4
    private const val MSG_PAPER_EXISTS = 5
    private const val MSG_THP_HIGH_TEMP = 6
    private const val MSG_THP_TEMP_NORMAL = 7
    private const val MSG_MOTOR_HIGH_TEMP = 8
    private const val MSG_MOTOR_HIGH_TEMP_INIT_PRINTER = 9
    private const val MSG_CURRENT_TASK_PRINT_COMPLETE = 10

    /**
     * MSG_TEST does nothing. MSG_THP_TEMP_NORMAL has no branch, so the when ignores it as well.
     */
    private val iHandlerIntent: HandlerUtils.IHandlerIntent = HandlerUtils.IHandlerIntent { msg ->
        when (msg.what) {
            MSG_TEST -> {
            }
            MSG_IS_NORMAL -> {
                // The status is read again from the service before printing, so every
                // normal-status broadcast that passes this check starts another full print
                // sequence.
                if (getPrinterStatus() == PRINTER_NORMAL) {
                    //Start printing
                    printText()
                }
            }
            MSG_IS_BUSY -> {
                // Toasts use the application context because this object holds no activity.
                Toast.makeText(
                    application,
                    R.string.printer_is_working,
                    Toast.LENGTH_SHORT
                ).show()
            }
            MSG_PAPER_LESS -> {
                loopPrintFlag =
                    DEFAULT_LOOP_PRINT
                Toast.makeText(
                    application,
                    R.string.out_of_paper,
                    Toast.LENGTH_SHORT
                ).show()
            }
            MSG_PAPER_EXISTS -> Toast.makeText(
                application,
                R.string.exists_paper,
                Toast.LENGTH_SHORT
            ).show()
            MSG_THP_HIGH_TEMP -> Toast.makeText(
                application,
                R.string.printer_high_temp_alarm,
                Toast.LENGTH_SHORT
            ).show()
            MSG_MOTOR_HIGH_TEMP -> {
                loopPrintFlag =
                    DEFAULT_LOOP_PRINT
                Toast.makeText(
                    application,
                    R.string.motor_high_temp_alarm,
                    Toast.LENGTH_SHORT
                ).show()
                // Schedules re-initialization 180 × 1000 = 180,000 ms, that is three minutes,
                // after the motor overheats.
                handler.sendEmptyMessageDelayed(
                    MSG_MOTOR_HIGH_TEMP_INIT_PRINTER,
                    180 * 1000
                )
            }
            MSG_MOTOR_HIGH_TEMP_INIT_PRINTER -> printerInit()
            MSG_CURRENT_TASK_PRINT_COMPLETE -> Toast.makeText(
                application,
                R.string.printer_current_task_print_complete,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Null until onServiceConnected runs and again after a disconnect. All service calls go
     * through ?. because of this.
     */
    private var mIPosPrinterService: IPosPrinterService? = null
    /**
     * Set together with callback in onResourceReady, and checked with isInitialized before use.
     */
    private lateinit var handler: HandlerUtils.MyHandler
    private lateinit var callback: IPosPrinterCallback
    private var loopContent: Byte = 0
    private var printDriverTestCount = 0
    private var loopPrintFlag: Int = DEFAULT_LOOP_PRINT
    private const val DEFAULT_LOOP_PRINT = 0
    private const val MULTI_THREAD_LOOP_PRINT = 1
    private const val INPUT_CONTENT_LOOP_PRINT = 2
    private const val DEMO_LOOP_PRINT = 3
    private const val PRINT_DRIVER_ERROR_TEST = 4

    /**
     * Set in onResourceReady just before callback, so it is always initialized whenever printText
     * can run.
     */
    private lateinit var logo: Bitmap
}
