package com.calletia.app.android.util.posv

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.os.IBinder
import android.os.RemoteException
import android.util.Log
import androidx.annotation.StringRes
import com.calletia.app.android.R
import com.calletia.app.android.data.model.Bill
import com.calletia.app.android.data.model.BillItems
import com.calletia.app.android.data.model.ReportOrderModel
import com.calletia.app.android.data.model.ReportProductModel
import com.calletia.app.android.data.model.ServerResponse
import com.calletia.app.android.util.extensions.getFormattedTime
import com.calletia.app.android.util.extensions.removeTrailingZero
import woyou.aidlservice.jiuiv5.ICallback
import woyou.aidlservice.jiuiv5.IWoyouService

/**
 * Drives the built-in printer of Sunmi-type POS devices (printer type PRINTER_V) through the
 * device's printer service, bound with package "woyou.aidlservice.jiuiv5" and action
 * "woyou.aidlservice.jiuiv5.IWoyouService". It lays out the digital order bill, the physical card
 * receipt and the day reports, as PosQPrintActivity does for the iPos printer.
 *
 * One shared instance (getInstance). connectPrinterService binds once, with the application context;
 * print calls made while the binding is still being set up are kept and printed as soon as the
 * service connects. On a device without the service (bindService fails) every print call does
 * nothing and returns false; so does a printer that reports a state other than normal (for example
 * out of paper).
 */
class AidlUtil private constructor() {

    private var woyouService: IWoyouService? = null
    private var context: Context? = null
    /** True from a successful bindService until the service disconnects. */
    private var binding = false
    /** Print jobs waiting for the service to connect. */
    private val pendingJobs = mutableListOf<(IWoyouService) -> Unit>()

    private val connService = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            woyouService = IWoyouService.Stub.asInterface(service)
            // A binder that is not the printer service leaves the printer unbound, so the next
            // connectPrinterService binds again.
            if (woyouService == null) binding = false
            // Jobs are copied and cleared under the lock, then run outside it, so a submit call is
            // not held up while a receipt prints. They run on the thread that delivers the
            // connection callback.
            val jobs = synchronized(pendingJobs) { pendingJobs.toList().also { pendingJobs.clear() } }
            // When the binder is not the printer service, the jobs taken above are dropped, not
            // kept.
            woyouService?.let { printer -> jobs.forEach { job -> runJob(printer, job) } }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Clearing both lets the next connectPrinterService bind again; until then, submit
            // returns false.
            woyouService = null
            binding = false
        }
    }

    /** Logs refused or failed printer calls; the printer answers every call through it. */
    private val callback = object : ICallback.Stub() {
        override fun onRunResult(isSuccess: Boolean) {
            if (!isSuccess) Log.w(TAG, "printer refused a call")
        }

        override fun onReturnString(result: String?) {
            Log.d(TAG, "printer: $result")
        }

        override fun onRaiseException(code: Int, msg: String?) {
            Log.e(TAG, "printer error $code: $msg")
        }

        override fun onPrintResult(code: Int, msg: String?) {
            Log.d(TAG, "print result $code: $msg")
        }
    }

    /**
     * Binds the printer service once; later calls only refresh the context used for texts. A null
     * context does nothing.
     */
    fun connectPrinterService(context: Context?) {
        if (context == null) return
        // The application context keeps this singleton from holding an Activity. The original
        // context is used only when applicationContext is null.
        val appContext = context.applicationContext ?: context
        this.context = appContext
        // Also skips while a bind is pending, so a second call never binds the same connection
        // twice.
        if (binding || woyouService != null) return
        val intent = Intent().apply {
            setPackage(SERVICE_PACKAGE)
            action = SERVICE_ACTION
        }
        // bindService returns false when no service matches the package and action; a
        // SecurityException counts the same way.
        binding = try {
            appContext.bindService(intent, connService, Context.BIND_AUTO_CREATE)
        } catch (e: SecurityException) {
            Log.w(TAG, "printer service not allowed", e)
            false
        }
        if (!binding) {
            Log.i(TAG, "no printer service on this device")
            // Jobs left from an earlier binding that never connected are dropped, because no
            // connection will come to run them.
            synchronized(pendingJobs) { pendingJobs.clear() }
        }
    }

    /** True once the printer service is connected. */
    fun isConnected(): Boolean = woyouService != null

    /**
     * Prints the logo and, when bill is given, the digital order receipt: date, order number and
     * for each card its name, card number, PIN (when the bill shows it), a QR code of the PIN (or
     * of the card number when the PIN is hidden) when printCardQr is set, the card's UPC barcode
     * when printUpc is set, then the bill's two custom texts. orientation 1 prints the logo on its
     * own centred line; other values put it at the left.
     */
    fun printBitmap(
        bitmap: Bitmap,
        orientation: Int,
        bill: Bill?,
        printUpc: Boolean,
        printCardQr: Boolean
    ): Boolean = submit { printer ->
        printer.printerInit(callback)
        // Only the logo follows orientation; the bill text below is always set back to left.
        printer.setAlignment(if (orientation == 1) ALIGN_CENTER else ALIGN_LEFT, callback)
        printLogo(printer, bitmap)
        if (bill != null) {
            printer.setAlignment(ALIGN_LEFT, callback)
            bill.createdTime?.let {
                line(printer, text(R.string.date_value, "Date: %s", formatTime(it)), SIZE_NORMAL)
            }
            // A null bill id still prints the line, with an empty value.
            line(printer, text(R.string.order_number_value, "Order: %s", bill.id?.toString() ?: ""), SIZE_NORMAL)
            printer.lineWrap(1, callback)
            bill.items.orEmpty().forEach { item -> printBillItem(printer, item, printUpc, printCardQr) }
            printCustomTexts(printer, bill.customTextOne, bill.customTextTwo)
        }
        printer.lineWrap(3, callback)
    }

    /**
     * Prints the receipt of a physical card activation: logo, date, transaction number, product,
     * serial (or serial range), status and the two custom texts. A null response prints nothing.
     */
    fun printPhysicalBill(serverResponse: ServerResponse?, logo: Bitmap): Boolean {
        // Returns before submit, so a null response is never queued.
        if (serverResponse == null) return false
        return submit { printer ->
            printer.printerInit(callback)
            printer.setAlignment(ALIGN_CENTER, callback)
            printLogo(printer, logo)
            printer.setAlignment(ALIGN_LEFT, callback)
            serverResponse.createdTime?.let {
                line(printer, text(R.string.date_value, "Date: %s", formatTime(it)), SIZE_NORMAL)
            }
            (serverResponse.transactionId ?: serverResponse.id)?.let {
                line(printer, text(R.string.order_id_physical, "Transaction: %s", it), SIZE_NORMAL)
            }
            printer.lineWrap(1, callback)
            line(printer, text(R.string.text_history_product, "Product: %s", serverResponse.getTitleString()), SIZE_LARGE, bold = true)
            // The start falls back from cardNumber to serail, and the end from toCardNumber to
            // toSerial.
            val from = serverResponse.cardNumber ?: serverResponse.serail
            val to = serverResponse.toCardNumber ?: serverResponse.toSerial
            if (!from.isNullOrEmpty()) {
                // "1001" and "1010" print "1001 - 1010"; an empty end, or one equal to the start,
                // prints "1001" alone.
                val range = if (to.isNullOrEmpty() || to == from) from else "$from - $to"
                line(printer, text(R.string.text_history_serial_range, "Serial: %s", range), SIZE_NORMAL)
            }
            serverResponse.statusText?.takeIf { it.isNotEmpty() }?.let {
                line(printer, text(R.string.text_history_status, "Status: %s", it), SIZE_NORMAL)
            }
            printCustomTexts(printer, serverResponse.customTextOne, serverResponse.customTextTwo)
            printer.lineWrap(3, callback)
        }
    }

    /**
     * Prints one text in the given font size, bold and/or underlined, followed by a few empty lines
     * (used for the test print).
     */
    fun printText(text: String, size: Float, isBold: Boolean, isUnderLine: Boolean): Boolean = submit { printer ->
        line(printer, text, size, isBold, isUnderLine)
        printer.lineWrap(3, callback)
    }

    /**
     * Prints the orders report of one day: the date (and time zone), then per order its number,
     * time, contact (or type) and its item lines.
     */
    fun printOrderReportList(reportOrderModel: ReportOrderModel?): Boolean {
        if (reportOrderModel == null) return false
        return submit { printer ->
            printer.printerInit(callback)
            printReportHeader(printer, reportOrderModel.date, reportOrderModel.timezone)
            reportOrderModel.reportList.orEmpty().forEach { order ->
                line(printer, text(R.string.order_id, "Order %s", order.orderId ?: 0), SIZE_NORMAL, bold = true)
                order.createdTime?.takeIf { it.isNotEmpty() }?.let { line(printer, it, SIZE_SMALL) }
                order.type?.takeIf { it.isNotEmpty() }?.let { line(printer, it, SIZE_SMALL) }
                order.ordersName.orEmpty().forEach { line(printer, it, SIZE_NORMAL) }
                line(printer, SEPARATOR, SIZE_SMALL)
            }
            printer.lineWrap(3, callback)
        }
    }

    /**
     * Prints the product (sales) report of one day: the date (and time zone), then per currency its
     * product lines and the currency's total.
     */
    fun printProductReportList(reportProductModel: ReportProductModel?): Boolean {
        if (reportProductModel == null) return false
        return submit { printer ->
            printer.printerInit(callback)
            printReportHeader(printer, reportProductModel.date, reportProductModel.timezone)
            reportProductModel.reportList.orEmpty().forEach { block ->
                block.items.forEach { line(printer, it, SIZE_NORMAL) }
                val symbol = block.currencyData?.symbol.orEmpty()
                val total = block.totalPrice.toString().removeTrailingZero()
                // The total is right-aligned, then alignment goes back to left so the next
                // currency block starts at the left.
                printer.setAlignment(ALIGN_RIGHT, callback)
                // In the fallback pattern the symbol comes right before the total with no space:
                // "$" and "47.5" give "$47.5".
                line(printer, text(R.string.text_price, "%s%s", symbol, total), SIZE_NORMAL, bold = true)
                printer.setAlignment(ALIGN_LEFT, callback)
                line(printer, SEPARATOR, SIZE_SMALL)
            }
            printer.lineWrap(3, callback)
        }
    }

    // ---------------------------------------------------------------- layout pieces

    private fun printBillItem(printer: IWoyouService, item: BillItems, printUpc: Boolean, printCardQr: Boolean) {
        // Each card is centred; left alignment is restored at the end so the text after it is not
        // centred.
        printer.setAlignment(ALIGN_CENTER, callback)
        item.name?.let { line(printer, it, SIZE_LARGE, bold = true) }
        item.cardNumberText?.takeIf { it.isNotEmpty() }?.let { line(printer, it, SIZE_NORMAL) }
        item.cardNumber?.takeIf { it.isNotEmpty() }?.let { line(printer, it, SIZE_LARGE) }
        // pin is null when showPin is off or the PIN is empty, which also decides the QR data
        // below.
        val pin = item.pinCode?.takeIf { item.showPin && it.isNotEmpty() }
        if (pin != null) {
            printer.lineWrap(1, callback)
            item.pinText?.takeIf { it.isNotEmpty() }?.let { line(printer, it, SIZE_NORMAL) }
            line(printer, pin, SIZE_LARGE, bold = true)
        }
        if (printCardQr) {
            // The hidden PIN is never put into a code: the card number stands in for it.
            val qrData = pin ?: item.cardNumber
            if (!qrData.isNullOrEmpty()) {
                printer.printQRCode(qrData, QR_MODULE_SIZE, QR_ERROR_LEVEL, callback)
                printer.lineWrap(1, callback)
            }
        }
        if (printUpc) {
            // The item's own UPC is used first, and the one on productPercentPrice only when the
            // item's is null or empty.
            val upc = item.upc?.takeIf { it.isNotEmpty() } ?: item.productPercentPrice?.upc
            if (!upc.isNullOrEmpty()) {
                printer.printBarCode(upc, barcodeSymbology(upc), BARCODE_HEIGHT, BARCODE_WIDTH, BARCODE_TEXT_BELOW, callback)
                printer.lineWrap(1, callback)
            }
        }
        line(printer, SEPARATOR, SIZE_SMALL)
        printer.setAlignment(ALIGN_LEFT, callback)
    }

    private fun printCustomTexts(printer: IWoyouService, first: String?, second: String?) {
        printer.setAlignment(ALIGN_CENTER, callback)
        first?.takeIf { it.isNotEmpty() }?.let { line(printer, it, SIZE_NORMAL) }
        second?.takeIf { it.isNotEmpty() }?.let { line(printer, it, SIZE_NORMAL) }
        printer.setAlignment(ALIGN_LEFT, callback)
    }

    private fun printReportHeader(printer: IWoyouService, date: String, timezone: String) {
        printer.setAlignment(ALIGN_CENTER, callback)
        line(printer, text(R.string.date_value, "Date: %s", date), SIZE_LARGE, bold = true)
        // An empty time zone prints no line.
        if (timezone.isNotEmpty()) line(printer, timezone, SIZE_SMALL)
        printer.setAlignment(ALIGN_LEFT, callback)
        line(printer, SEPARATOR, SIZE_SMALL)
    }

    private fun printLogo(printer: IWoyouService, logo: Bitmap) {
        // A recycled logo is skipped; the rest of the receipt still prints.
        if (logo.isRecycled) return
        printer.printBitmap(logo, callback)
        printer.lineWrap(1, callback)
    }

    /** One text line in the given style; the style is switched back off afterwards. */
    private fun line(printer: IWoyouService, text: String, size: Float, bold: Boolean = false, underline: Boolean = false) {
        // Bold and underline are set explicitly at the start of every line, so a style left on by
        // an earlier line or job never carries over.
        printer.sendRAWData(if (bold) BOLD_ON else BOLD_OFF, callback)
        printer.sendRAWData(if (underline) UNDERLINE_ON else UNDERLINE_OFF, callback)
        // Each call ends its own line; a text that already ends with a newline does not get a
        // second one.
        printer.printTextWithFont(if (text.endsWith("\n")) text else "$text\n", "", size, callback)
        if (bold) printer.sendRAWData(BOLD_OFF, callback)
        if (underline) printer.sendRAWData(UNDERLINE_OFF, callback)
    }

    /**
     * The app's string with its arguments, or the fallback pattern when there is no context or the
     * string does not take these arguments.
     */
    private fun text(@StringRes id: Int, fallback: String, vararg args: Any): String {
        val ctx = context
        return try {
            // A missing resource or arguments that don't fit the string throw RuntimeExceptions,
            // which fall back to the pattern below.
            if (ctx != null) ctx.getString(id, *args) else String.format(fallback, *args)
        } catch (e: RuntimeException) {
            String.format(fallback, *args)
        }
    }

    private fun formatTime(raw: String): String =
        try {
            // A time that cannot be formatted prints exactly as received.
            raw.getFormattedTime()
        } catch (e: Exception) {
            raw
        }

    /**
     * "711719000129" (12 digits) gives UPC-A; 13 digits give EAN-13; "ABC-1" or 14 digits fall
     * through to Code 128.
     */
    private fun barcodeSymbology(code: String): Int {
        val digits = code.all { it.isDigit() }
        return when {
            digits && (code.length == 11 || code.length == 12) -> SYMBOLOGY_UPC_A
            digits && code.length == 13 -> SYMBOLOGY_EAN13
            else -> SYMBOLOGY_CODE128
        }
    }

    // ---------------------------------------------------------------- running a job

    /**
     * Runs the job now when the service is connected, keeps it for the connection while binding is
     * under way, and drops it (returning false) when there is no printer service.
     */
    private fun submit(job: (IWoyouService) -> Unit): Boolean {
        val printer = woyouService
        // Runs synchronously on the caller's thread, and the result is the job's own.
        if (printer != null) return runJob(printer, job)
        if (!binding) {
            Log.i(TAG, "printer service not bound; nothing printed")
            return false
        }
        synchronized(pendingJobs) { pendingJobs.add(job) }
        // true here means only "queued": a failure when the job runs later is only logged.
        return true
    }

    private fun runJob(printer: IWoyouService, job: (IWoyouService) -> Unit): Boolean {
        return try {
            // The state is checked once per job; any state other than normal skips the whole
            // receipt.
            val state = printer.updatePrinterState()
            if (state != PRINTER_STATE_NORMAL) {
                Log.w(TAG, "printer not ready (state $state); nothing printed")
                false
            } else {
                job(printer)
                true
            }
        } catch (e: RemoteException) {
            Log.e(TAG, "printer service call failed", e)
            false
        } catch (e: Exception) {
            Log.e(TAG, "printing failed", e)
            false
        }
    }

    companion object {
        private const val TAG = "AidlUtil"
        private const val SERVICE_PACKAGE = "woyou.aidlservice.jiuiv5"
        private const val SERVICE_ACTION = "woyou.aidlservice.jiuiv5.IWoyouService"

        private const val PRINTER_STATE_NORMAL = 1

        private const val ALIGN_LEFT = 0
        private const val ALIGN_CENTER = 1
        private const val ALIGN_RIGHT = 2

        private const val SIZE_SMALL = 20f
        private const val SIZE_NORMAL = 24f
        private const val SIZE_LARGE = 30f

        private const val SEPARATOR = "--------------------------------"

        private const val QR_MODULE_SIZE = 8
        private const val QR_ERROR_LEVEL = 1

        private const val SYMBOLOGY_UPC_A = 0
        private const val SYMBOLOGY_EAN13 = 2
        private const val SYMBOLOGY_CODE128 = 8
        private const val BARCODE_HEIGHT = 80
        private const val BARCODE_WIDTH = 2
        private const val BARCODE_TEXT_BELOW = 2

        // ESC/POS: ESC E n (bold), ESC - n (underline).
        private val BOLD_ON = byteArrayOf(0x1B, 0x45, 0x01)
        private val BOLD_OFF = byteArrayOf(0x1B, 0x45, 0x00)
        private val UNDERLINE_ON = byteArrayOf(0x1B, 0x2D, 0x01)
        private val UNDERLINE_OFF = byteArrayOf(0x1B, 0x2D, 0x00)

        @Volatile
        private var instance: AidlUtil? = null

        @JvmStatic
        fun getInstance(): AidlUtil =
            instance ?: synchronized(this) {
                // Double-checked, as in ThreadPoolManager, so only one instance ever holds the
                // binding.
                instance ?: AidlUtil().also { instance = it }
            }
    }
}
