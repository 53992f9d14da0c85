/*
 * Exercises the two print screens under Robolectric. Before each test, both printer services are
 * reset and registered so that the screens' service binds reach them. Each test then builds the
 * data a caller would (a bill from the backend's API, an activation answer, or a report picked
 * from the menu), starts the print screen with that caller's intent and reads back what the
 * printer services recorded. The V printer is checked by its printed text and items, and the Q
 * printer by its completed jobs and text. The screens are expected to close by themselves, which
 * the tests observe by moving the main looper's clock forward.
 */
package com.calletia.app.android

import android.app.Activity
import android.app.DatePickerDialog
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.calletia.app.android.data.model.Bill
import com.calletia.app.android.data.model.BillItems
import com.calletia.app.android.data.model.PosPrintResponse
import com.calletia.app.android.data.model.ServerResponse
import com.calletia.app.android.presentation.MainActivity
import com.calletia.app.android.presentation.home.HomeFragment
import com.calletia.app.android.presentation.menu.MenuFragment
import com.calletia.app.android.presentation.print.PosQPrintActivity
import com.calletia.app.android.presentation.print.PosVPrintActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.iposprinter.iposprinterservice.IPosPrintService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import woyou.aidlservice.jiuiv5.WoyouService
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * Printing: the receipts and reports of orders, card activation, crypto PINs and the day on the device
 * printers (PosVPrintActivity + AidlUtil on the V printer, PosQPrintActivity on the iPos Q printer),
 * each print screen started with the intent its caller builds, read back from the printer stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
class PrintingJobsTest {

    /**
     * Both are getters, so each use reads the current application and backend store instead of
     * values captured when the test object was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val store get() = AppTestSupport.backend.store()

    /** The device's part: both printer services installed (Robolectric binds them by intent). */
    @Before
    fun installDevicePrinters() {
        // Resetting first means the output read later comes only from this test.
        WoyouService.reset()
        IPosPrintService.reset()
        // A bind whose intent matches this package and action is answered with the given binder,
        // standing in for the service installed on the device.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent().setPackage(WoyouService.PACKAGE).setAction(WoyouService.ACTION),
            ComponentName(WoyouService.PACKAGE, WoyouService::class.java.name), WoyouService.PrinterBinder())
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent().setPackage(IPOS_PACKAGE).setAction(IPosPrintService.ACTION),
            ComponentName(IPOS_PACKAGE, IPosPrintService::class.java.name), IPosPrintService.PrinterBinder())
    }

    @Test
    fun billOfAJustPlacedOrderPrintsOnBothPrinters() {
        val caller = AppTestSupport.launch("seller").get()
        val orderId = placeOrder("""{"product_id":101,"item_count":2,"pre_order":false,"product_price":10}""")
        // The bill endpoint is called with an empty body, and its JSON is read into the app's Bill
        // as the caller would pass it.
        val bill = Gson().fromJson(api("POST", "api/v1/digital_card/orders/$orderId/bill/"), Bill::class.java)
        // The store keeps the cards it issued in the order's _codes field; these are the values
        // the receipt must show.
        val codes = store.orders("seller").single()["_codes"].asJsonArray.map { it.asJsonObject }
        // With this preference on, each card's UPC is printed as a barcode, which is checked below
        // in card order.
        userPref().edit().putBoolean("print_upc_in_print", true).commit()

        val v = start(PosVPrintActivity::class.java, PosVPrintActivity.newIntent(caller, bill, false))
        // The shop's name appearing in the printed text marks the receipt as printed.
        AppTestSupport.waitUntil("the V receipt") { WoyouService.getPrintedText().contains("Stand-in Shop") }
        assertReceiptOf(orderId, codes, WoyouService.getPrintedText())
        assertTrue(WoyouService.getPrinted().any { it.kind == "bitmap" })
        assertEquals(codes.map { it["upc"].asString }, WoyouService.getPrinted().filter { it.kind == "barcode" }.map { it.text })
        closesAfterThreeSeconds(v)

        val q = start(PosQPrintActivity::class.java, PosQPrintActivity.newIntent(caller, bill, false))
        // The Q service counts finished jobs, so one completed job marks the receipt as done.
        AppTestSupport.waitUntil("the Q receipt") { IPosPrintService.getCompletedJobs() == 1 }
        assertReceiptOf(orderId, codes, IPosPrintService.getPrintedText())
        assertTrue(IPosPrintService.getPrinted().any { it.kind == "bitmap" })
        closesAfterThreeSeconds(q)
    }

    @Test
    fun cardActivationReceiptPrintsOnTheVPrinter() {
        val caller = AppTestSupport.launch("seller").get()
        val response = Gson().fromJson(api("POST", "api/v1/cards/transactions/activate/",
            """{"serial":"1000000001","pin":"1234"}"""), ServerResponse::class.java)
        // What ConfirmViewModel stamps on the answer before the sheet offers the receipt.
        response.cardNumber = "1000000001"
        val transaction = store.cardTransactions().single()

        // This newIntent overload takes the activation answer instead of a bill.
        val v = start(PosVPrintActivity::class.java, PosVPrintActivity.newIntent(caller, response))
        AppTestSupport.waitUntil("the activation receipt") { WoyouService.getPrintedText().contains("Stand-in Shop") }
        val text = WoyouService.getPrintedText()
        // The expected texts come from the app's own string resources filled with the transaction
        // id and the product title.
        assertTrue(text, text.contains(caller.getString(R.string.order_id_physical, transaction["id"].asInt)))
        assertTrue(text, text.contains(caller.getString(R.string.text_history_product, response.getTitleString())))
        assertTrue(text, text.contains("1000000001"))
        closesAfterThreeSeconds(v)
    }

    @Test
    fun cryptoPinPrintsOnBothPrinters() {
        val caller = AppTestSupport.launch("seller").get()
        // The crypto order is created and finalized, and then its pos_print answer is fetched;
        // each call must answer 200 or 201.
        val orderId = JsonParser.parseString(api("POST", "api/v1/crypto_market/crypto_orders/",
            """{"crypto_currency":1,"currency":1,"requested_price":50,"call_method":2,"pin":"1234"}""")).asJsonObject["id"].asInt
        api("POST", "api/v1/crypto_market/crypto_orders/$orderId/finalize/", "{}")
        val print = Gson().fromJson(api("GET", "api/v1/crypto_market/crypto_orders/$orderId/pos_print/"), PosPrintResponse::class.java)
        // The PIN is read from the store, so the voucher is checked against what the backend
        // issued.
        val pin = store.cryptoOrders().single()["_pin_code"].asString
        // The bill FinalizeFragment builds from the pos_print answer.
        val bill = Bill(id = print.id, createdTime = print.createdTime, logo = print.logo, customTextOne = print.customTextOne,
            customTextTwo = print.customTextTwo, shareLink = print.shareLink,
            items = arrayListOf(BillItems(print.name, false, "", "", "", print.pinCode, null, "")))

        start(PosVPrintActivity::class.java, PosVPrintActivity.newIntent(caller, bill, false))
        AppTestSupport.waitUntil("the V voucher") { WoyouService.getPrintedText().contains(pin) }
        start(PosQPrintActivity::class.java, PosQPrintActivity.newIntent(caller, bill, false))
        AppTestSupport.waitUntil("the Q voucher") { IPosPrintService.getCompletedJobs() == 1 }
        // Both printers' output must pass the same checks: order number, product name and PIN.
        for (text in listOf(WoyouService.getPrintedText(), IPosPrintService.getPrintedText())) {
            assertTrue(text, text.contains(caller.getString(R.string.order_number_value, orderId.toString())))
            assertTrue(text, text.contains(print.name!!) && text.contains(pin))
        }
    }

    @Test
    fun ordersReportOfTheDayPrints() {
        val activity = AppTestSupport.launch("seller").get()
        // The menu is opened first, but the report is asked for only after the order and the
        // activation exist.
        val menu = openMenu(activity)
        val orderId = placeOrder("""{"product_id":101,"item_count":2,"pre_order":false,"product_price":10}""")
        api("POST", "api/v1/cards/transactions/activate/", """{"serial":"1000000001","pin":"1234"}""")
        menu.requireView().findViewById<View>(R.id.bt_orders_report_printer).performClick()
        pickToday()

        // Robolectric records the activity the menu started without launching it, so the test
        // starts it from the recorded intent.
        start(PosVPrintActivity::class.java, startedPrint(activity))
        AppTestSupport.waitUntil("the orders report") { WoyouService.getPrintedText().contains("Physical") }
        val text = WoyouService.getPrintedText()
        val today = LocalDate.now(ZoneOffset.UTC)
        // The date is expected as month/day/year without zero padding, for the UTC day the picker
        // was set to.
        assertTrue(text, text.contains(activity.getString(R.string.date_value, "${today.monthValue}/${today.dayOfMonth}/${today.year}")))
        assertTrue(text, text.contains(activity.getString(R.string.order_id, orderId)))
        // The order's product line ends with its count: two cards give X2.
        assertTrue(text, text.lines().any { it.startsWith("PlayStation Store") && it.endsWith("X2") })
        // The card activation appears in the same report under its transaction id.
        assertTrue(text, text.contains(activity.getString(R.string.order_id, store.cardTransactions().single()["id"].asInt)))
    }

    @Test
    fun salesReportOfTheDayPrintsPerCurrency() {
        val activity = AppTestSupport.launch("seller").get()
        val menu = openMenu(activity)
        placeOrder("""{"product_id":101,"item_count":2,"pre_order":false,"product_price":10}""")
        placeOrder("""{"product_id":102,"item_count":1,"pre_order":false,"product_price":15}""")
        menu.requireView().findViewById<View>(R.id.bt_product_report_printer).performClick()
        pickToday()

        start(PosVPrintActivity::class.java, startedPrint(activity))
        AppTestSupport.waitUntil("the sales report") { WoyouService.getPrintedText().contains("Xbox") }
        val lines = WoyouService.getPrintedText().lines()
        // Each product line is followed by its currency's total: two $10 cards give $ 20, and one
        // €15 card gives € 15.
        assertTrue(lines.toString(), lines.containsAll(listOf("PlayStation Store \$10 X2", "$ 20", "Xbox Gift Card €15 X1", "€ 15")))
    }

    @Test
    fun settingsTestPrintPrintsOnBothPrinters() {
        val caller = AppTestSupport.launch("seller").get()
        val test = caller.getString(R.string.text_test)
        // A null bill with isTest set prints only the test text.
        val v = start(PosVPrintActivity::class.java, PosVPrintActivity.newIntent(caller, null, isTest = true))
        AppTestSupport.waitUntil("the V test print") { WoyouService.getPrintedText().contains(test) }
        closesAfterThreeSeconds(v)
        val q = start(PosQPrintActivity::class.java, PosQPrintActivity.newIntent(caller, null, isTest = true))
        AppTestSupport.waitUntil("the Q test print") { IPosPrintService.getPrintedText().contains(test) }
        closesAfterThreeSeconds(q)
    }

    @Test
    fun qPrinterFaultsShowTheirMessageAndTheReceiptPrintsWhenThePrinterIsBack() {
        val caller = AppTestSupport.launch("seller").get()
        val orderId = placeOrder("""{"product_id":101,"item_count":1,"pre_order":false,"product_price":10}""")
        val bill = Gson().fromJson(api("POST", "api/v1/digital_card/orders/$orderId/bill/"), Bill::class.java)
        // The printer is put out of paper before the screen starts; this first change passes null,
        // while later changes pass the application.
        IPosPrintService.setStatus(null, IPosPrintService.PRINTER_PAPERLESS)
        val q = start(PosQPrintActivity::class.java, PosQPrintActivity.newIntent(caller, bill, false))
        // Status changes are sent only once the screen holds the bound service.
        AppTestSupport.waitUntil("the Q printer to be bound") { q.mIPosPrinterService != null }

        for ((status, message) in listOf(IPosPrintService.PRINTER_PAPERLESS to R.string.out_of_paper,
                IPosPrintService.PRINTER_THP_HIGH_TEMPERATURE to R.string.printer_high_temp_alarm)) {
            // Each fault status must show its own toast message.
            IPosPrintService.setStatus(app, status)
            AppTestSupport.waitUntil("the message for status $status") { ShadowToast.getTextOfLatestToast() == q.getString(message) }
        }
        assertEquals(0, IPosPrintService.getCompletedJobs())
        IPosPrintService.setStatus(app, IPosPrintService.PRINTER_NORMAL)
        // Once the status returns to normal, the held receipt prints once.
        AppTestSupport.waitUntil("the receipt once the printer is back") { IPosPrintService.getCompletedJobs() == 1 }
        assertTrue(IPosPrintService.getPrintedText().contains(q.getString(R.string.order_number_value, orderId.toString())))
        // A later report that the printer is normal does not print the receipt again.
        IPosPrintService.setStatus(app, IPosPrintService.PRINTER_NORMAL)
        shadowOf(Looper.getMainLooper()).idle()
        // The looper is drained and a short real wait leaves room for a second print before the
        // count is checked.
        Thread.sleep(500)
        assertEquals(1, IPosPrintService.getCompletedJobs())
    }

    @Test
    fun vPrinterOutOfPaperPrintsNothingAndBillsOverTenCardsAreRefusedOnBoth() {
        val caller = AppTestSupport.launch("seller").get()
        WoyouService.setState(WoyouService.STATE_OUT_OF_PAPER)
        val v = start(PosVPrintActivity::class.java, PosVPrintActivity.newIntent(caller, null, isTest = true))
        // Out of paper, the screen still closes and nothing is printed.
        closesAfterThreeSeconds(v)
        assertTrue(WoyouService.getPrinted().isEmpty())
        WoyouService.setState(WoyouService.STATE_NORMAL)

        // Six and five cards make 11 bill items, one per card, which is one more than the screens
        // accept.
        val orderId = placeOrder("""{"product_id":101,"item_count":6,"pre_order":false,"product_price":10},
            {"product_id":101,"item_count":5,"pre_order":false,"product_price":25}""")
        val bill = Gson().fromJson(api("POST", "api/v1/digital_card/orders/$orderId/bill/"), Bill::class.java)
        assertEquals(11, bill.items!!.size)
        for (print in listOf({ start(PosVPrintActivity::class.java, PosVPrintActivity.newIntent(caller, bill, false)) },
                { start(PosQPrintActivity::class.java, PosQPrintActivity.newIntent(caller, bill, false)) })) {
            ShadowToast.reset()
            // Each screen is already finishing when setup returns, and its toast is the limit
            // message; the toast log was reset just before, so only this screen's toast is read.
            assertTrue(print().isFinishing)
            assertEquals(caller.getString(R.string.error_out_of_limit_items_for_print), ShadowToast.getTextOfLatestToast())
        }
        assertTrue(WoyouService.getPrinted().isEmpty() && IPosPrintService.getPrinted().isEmpty())
    }

    // ------------------------------------------------------------------ helpers

    private fun <T : Activity> start(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** Date, order number, each card's name, number and PIN, and the shop's texts. */
    private fun assertReceiptOf(orderId: Int, codes: List<JsonObject>, text: String) {
        assertTrue(text, text.contains(app.getString(R.string.order_number_value, orderId.toString())))
        for (code in codes) for (key in listOf("name", "card_number", "pin_code"))
            // The name, card number and PIN of every card in the order must appear.
            assertTrue("$key in $text", text.contains(code[key].asString))
        assertTrue(text, text.contains("Thank you for shopping at Stand-in Shop"))
    }

    private fun closesAfterThreeSeconds(activity: Activity) {
        AppTestSupport.waitUntil("the print screen to close") {
            // Each poll moves the paused main looper three seconds ahead, which runs delayed posts
            // such as the screen's close without a real wait, until the screen is finishing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            activity.isFinishing
        }
    }

    /** A digital order as the basket's PRINT way sends it (call method 2, no contact); returns its id. */
    private fun placeOrder(items: String): Int =
        JsonParser.parseString(api("POST", "api/v1/digital_card/orders/",
            """{"order_items":[$items],"call_method":2,"pin":"1234","need_exchange":false}""")).asJsonObject["order_id"].asInt

    /** Calls the stand-in's API as the seller; returns the body. */
    private fun api(method: String, path: String, body: String? = null): String {
        // The store issues a fresh seller token, so these calls do not depend on the app having
        // logged in.
        val token = store.issueTokens("seller").get("access").asString
        val connection = URL(AppTestSupport.backend.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Authorization", "Bearer $token")
        connection.setRequestProperty("Content-Type", "application/json")
        // Only POST sends a body, an empty one when none is given.
        if (method == "POST") {
            connection.doOutput = true
            connection.outputStream.use { it.write((body ?: "").toByteArray()) }
        }
        // A failing call's error body is read so it appears in the failure message; only 200 and
        // 201 pass.
        val text = (if (connection.responseCode < 400) connection.inputStream else connection.errorStream).bufferedReader().readText()
        assertTrue("$path: $text", connection.responseCode in 200..201)
        return text
    }

    private fun userPref() = app.getSharedPreferences("user_pref", Context.MODE_PRIVATE)

    private fun openMenu(activity: MainActivity): MenuFragment {
        waitFor<HomeFragment>(activity).requireView().findViewById<View>(R.id.iv_menu).performClick()
        // The fragment type is inferred from the return type, so this waits for MenuFragment.
        return waitFor(activity)
    }

    private inline fun <reified T : Fragment> waitFor(activity: MainActivity): T {
        var found: T? = null
        AppTestSupport.waitUntil(T::class.java.simpleName) {
            // The fragment found by the successful poll is kept, so no second lookup can miss it.
            found = AppTestSupport.fragments(activity.supportFragmentManager)
                .lastOrNull { it is T && it.isResumed && it.view != null } as T?
            found != null
        }
        return found!!
    }

    private fun pickToday() {
        AppTestSupport.waitUntil("the date picker") { (ShadowDialog.getLatestDialog() as? DatePickerDialog)?.isShowing == true }
        val today = LocalDate.now(ZoneOffset.UTC)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog counts months from 0, so the month is one less than LocalDate's; the
        // day is UTC today, the same day the report's date check expects.
        picker.updateDate(today.year, today.monthValue - 1, today.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** The print screen the menu started (other screens started meanwhile, such as a permission request, are passed over). */
    private fun startedPrint(activity: MainActivity): Intent {
        var started: Intent? = null
        AppTestSupport.waitUntil("the print screen to be started") {
            // Reading nextStartedActivity removes it from the recorded queue; the last intent read
            // is kept while the queue is empty, and polling goes on until that intent is the V
            // print screen.
            started = shadowOf(activity).nextStartedActivity ?: started
            started?.component?.className == PosVPrintActivity::class.java.name
        }
        return started!!
    }

    private companion object {
        /**
         * The iPos service's package is used both in the bind intent and in the component it is
         * registered under.
         */
        const val IPOS_PACKAGE = "com.iposprinter.iposprinterservice"
    }
}
