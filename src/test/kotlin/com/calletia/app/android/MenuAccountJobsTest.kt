/*
 * Robolectric tests that drive the seller's menu screens in a launched MainActivity and check the
 * results in three places: the views, the saved user_pref preferences, and the backend store's log
 * of requests, events and balances. Each test launches the app through AppTestSupport, opens the
 * menu from the home screen and taps through it. Data that a screen must show is first created by
 * posting straight to the backend with api(). visible and waitFor treat the last resumed fragment
 * of a type that has a view as the one on screen. started drains the shadow activity's queue of
 * started intents, so each call sees only the intents started since the previous call.
 */
package com.calletia.app.android

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calletia.app.android.data.model.ReportOrderModel
import com.calletia.app.android.data.model.ReportProductModel
import com.calletia.app.android.presentation.MainActivity
import com.calletia.app.android.presentation.currencies.CurrenciesFragment
import com.calletia.app.android.presentation.home.HomeFragment
import com.calletia.app.android.presentation.menu.MenuFragment
import com.calletia.app.android.presentation.pincode.PinCodeDialog
import com.calletia.app.android.presentation.print.PosQPrintActivity
import com.calletia.app.android.presentation.print.PosVPrintActivity
import com.calletia.app.android.presentation.profile.ProfileFragment
import com.calletia.app.android.presentation.setting.SettingFragment
import com.calletia.app.android.presentation.wallet.WalletItemFragment
import com.calletia.app.android.presentation.wallet.balance.WalletDialog
import com.calletia.app.android.util.EventType
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset

/** Jobs: the menu, profile, local PIN, wallet, exchange rates, day reports and settings. */
@RunWith(RobolectricTestRunner::class)
class MenuAccountJobsTest {

    /**
     * A getter, so every use reads the store the shared backend holds at that moment instead of
     * one captured when the test class was built.
     */
    private val store get() = AppTestSupport.backend.store()
    /**
     * Today in UTC. The report tests pick it in the date picker and expect it in request query
     * strings as that day's midnight, written as the date followed by T00:00:00.
     */
    private val today: LocalDate get() = LocalDate.now(ZoneOffset.UTC)

    /** Robolectric's spinner otherwise reports every setSelection, even of the shown item, as a new choice. */
    @Before
    fun realSpinnerSelection() { System.setProperty("robolectric.useRealSpinnerSelection", "true") }

    /**
     * Clears the property after each test so the setting does not carry into other test classes
     * run in the same JVM.
     */
    @After
    fun defaultSpinnerSelection() { System.clearProperty("robolectric.useRealSpinnerSelection") }

    @Test
    fun menuOpensFromHomeShowsVersionAndBackReturns() {
        val activity = AppTestSupport.launch("seller").get()
        val menu = openMenu(activity)
        val texts = texts(menu.requireView())
        // The full list of shown texts is the failure message, so a mismatch shows what the menu
        // did display.
        assertTrue(texts.toString(), texts.contains("Version 1.8.51-mobile"))
        // Labels are compared through getString, so the check follows the app's string resources
        // rather than fixed English text.
        assertTrue(texts.containsAll(listOf(R.string.label_profile, R.string.label_wallet, R.string.label_exchange_rates,
            R.string.label_print_orders_report, R.string.label_print_products_report, R.string.label_settings,
            R.string.sign_out).map { activity.getString(it) }))
        menu.requireView().findViewById<View>(R.id.back_button).performClick()
        // The home check runs only after no resumed MenuFragment with a view is left.
        AppTestSupport.waitUntil("the menu to close") { visible<MenuFragment>(activity) == null }
        assertTrue(visible<HomeFragment>(activity) != null)
    }

    @Test
    fun profileShowsTheServerProfile() {
        val activity = AppTestSupport.launch("seller").get()
        openMenu(activity).requireView().findViewById<View>(R.id.bt_profile).performClick()
        val view = waitFor<ProfileFragment>(activity).requireView()
        // Waits on the company field alone. Once it holds the server's value, the other fields are
        // checked without further waiting, and the email field is expected to show the login name
        // the test launched with.
        AppTestSupport.waitUntil("the profile") { text(view, R.id.ed_company_profile) == "Stand-in Shop" }
        assertEquals("Sam Seller", text(view, R.id.tv_user_title))
        assertEquals("Sam Seller", text(view, R.id.ed_full_name_profile))
        assertEquals("seller", text(view, R.id.ed_email_profile))
        assertEquals("UTC", text(view, R.id.ed_time_zon_profile))
        // The request log holds entries of the form method, path, an arrow and the status code, so
        // this proves the screen's data came from a successful profile call.
        assertRequested("GET /api/v1/customers/profile/ -> 200")
    }

    @Test
    fun localPinIsSetThenChangedAndRemovedWithTheStoredOne() {
        val activity = AppTestSupport.launch("seller").get()
        openMenu(activity).requireView().findViewById<View>(R.id.bt_profile).performClick()
        val profile = waitFor<ProfileFragment>(activity).requireView()

        profile.findViewById<View>(R.id.bt_pin_code_set).performClick()
        var dialog = waitFor<PinCodeDialog>(activity).requireView()
        // Submitting with both fields empty must be refused with the format toast before any match
        // check applies.
        dialog.findViewById<View>(R.id.bv_submit).performClick()
        assertEquals(activity.getString(R.string.error_wrong_pin_code_format), ShadowToast.getTextOfLatestToast())
        dialog.findViewById<EditText>(R.id.et_new_pin).setText("5678")
        // The repeat differs from the new PIN by one digit to reach the mismatch branch.
        dialog.findViewById<EditText>(R.id.et_repeat_new_pin).setText("5679")
        dialog.findViewById<View>(R.id.bv_submit).performClick()
        assertEquals(activity.getString(R.string.error_match_pin_codes), ShadowToast.getTextOfLatestToast())
        dialog.findViewById<EditText>(R.id.et_repeat_new_pin).setText("5678")
        dialog.findViewById<View>(R.id.bv_submit).performClick()
        AppTestSupport.waitUntil("the dialog to close") { visible<PinCodeDialog>(activity) == null }
        assertEquals(activity.getString(R.string.text_new_pin_sat_successfully), ShadowToast.getTextOfLatestToast())
        // The new PIN is read back from the pin_code key of user_pref, and the backend must also
        // record a LOCAL_PASS_SET event.
        assertEquals("5678", userPref().getString("pin_code", null))
        AppTestSupport.waitUntil("the LOCAL_PASS_SET event") { store.events(EventType.LOCAL_PASS_SET.value).isNotEmpty() }

        profile.findViewById<View>(R.id.bt_pin_code_modify).performClick()
        dialog = waitFor<PinCodeDialog>(activity).requireView()
        // In modify mode the old-PIN field is shown. Typing into it alone, with no submit tap,
        // triggers the check.
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.text_input_layout_oldpin).visibility)
        dialog.findViewById<EditText>(R.id.et_old_pin).setText("0000")
        // A wrong old PIN gives a toast and a LOCAL_PASS_ERROR event, while the dialog stays open
        // and the new-PIN fields stay hidden.
        assertEquals(activity.getString(R.string.incorrect_pin_code_message), ShadowToast.getTextOfLatestToast())
        AppTestSupport.waitUntil("the LOCAL_PASS_ERROR event") { store.events(EventType.LOCAL_PASS_ERROR.value).isNotEmpty() }
        assertTrue(visible<PinCodeDialog>(activity) != null)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.layout_new_pin).visibility)
        dialog.findViewById<EditText>(R.id.et_old_pin).setText("5678")
        AppTestSupport.waitUntil("the new-PIN fields") { dialog.findViewById<View>(R.id.layout_new_pin).visibility == View.VISIBLE }
        dialog.findViewById<EditText>(R.id.et_new_pin).setText("2468")
        dialog.findViewById<EditText>(R.id.et_repeat_new_pin).setText("2468")
        dialog.findViewById<View>(R.id.bv_submit).performClick()
        AppTestSupport.waitUntil("the dialog to close") { visible<PinCodeDialog>(activity) == null }
        assertEquals("2468", userPref().getString("pin_code", null))

        profile.findViewById<View>(R.id.bt_pin_code_remove).performClick()
        dialog = waitFor<PinCodeDialog>(activity).requireView()
        // Removing needs only the stored PIN typed in, and the dialog then closes by itself.
        dialog.findViewById<EditText>(R.id.et_old_pin).setText("2468")
        AppTestSupport.waitUntil("the dialog to close") { visible<PinCodeDialog>(activity) == null }
        // After removal the key holds an empty string, not null, and the profile's view model
        // holds the same empty value.
        assertEquals("", userPref().getString("pin_code", null))
        assertEquals("", waitFor<ProfileFragment>(activity).viewModel.pinCode.value)
    }

    @Test
    fun walletListsBalancesAndTransactionsWithOrderItems() {
        val activity = AppTestSupport.launch("seller").get()
        val menu = openMenu(activity)
        // The order_id is taken from the response with a regex and later compared with the wallet
        // row's "Order Id:" text.
        val orderId = api("POST", "api/v1/digital_card/orders/", """{"order_items":[{"product_id":101,"item_count":2,
            "pre_order":false,"product_price":10}],"call_method":2,"email":"buyer@example.com","pin":"1234","need_exchange":false}""")
            .let { Regex("\"order_id\":(\\d+)").find(it)!!.groupValues[1] }
        // Exchanges 10 from currency 2 into currency 1. At the 1.1 rate checked later, this
        // credits 11.
        api("POST", "api/v1/finance/exchanges/", """{"from_currency":2,"to_currency":1,"amount":10}""")

        menu.requireView().findViewById<View>(R.id.bt_wallet).performClick()
        val wallet = waitFor<WalletDialog>(activity)
        val balances = wallet.requireView().findViewById<RecyclerView>(R.id.rv_balance)
        AppTestSupport.waitUntil("two balances") { balances.childCount == 2 }
        // Before the refresh the dollar balance still ends in 500. After the refresh it is 500 −
        // 19 for the order + 11 from the exchange = 492.
        assertTrue(texts(balances).toString(), texts(balances).any { it.contains("US Dollar") && it.endsWith("500") })
        // A pull to refresh (its listener, as the gesture calls it) reloads the account data.
        val refresh = wallet.requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
        // SwipeRefreshLayout keeps its listener in a private field, so it is read by reflection
        // and called directly.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        AppTestSupport.waitUntil("the refreshed balance") { texts(balances).any { it.contains("US Dollar") && it.endsWith("492") } }

        // The child index is taken from the position of the first "US Dollar" string in the list's
        // flattened texts.
        balances.getChildAt(texts(balances).indexOfFirst { it.contains("US Dollar") }).performClick()
        val items = waitFor<WalletItemFragment>(activity).requireView()
        val rows = items.findViewById<RecyclerView>(R.id.rv_wallet)
        AppTestSupport.waitUntil("two wallet rows") { rows.childCount == 2 }
        // The transactions screen must ask for currency 1 and user 1 with an empty amount_types
        // filter.
        assertRequested("GET /api/v1/finance/wallet/?currency_id=1&user_id=1&amount_types=")
        // The exchange, posted after the order, is expected in row 0 and the order in row 1.
        val exchange = rows.getChildAt(0)
        // The credit of 10 × 1.1 = 11 is shown in green. The order below is a debit of 19 for two
        // items priced 10, shown in red.
        assertEquals("$ 11", text(exchange, R.id.tv_amount))
        assertEquals(ContextCompat.getColor(activity, R.color.green), exchange.findViewById<TextView>(R.id.tv_amount).currentTextColor)
        assertTrue(text(exchange, R.id.tv_items).contains("US Dollar($) Rate: 1.1"))
        val order = rows.getChildAt(1)
        assertEquals("$ 19", text(order, R.id.tv_amount))
        assertEquals(ContextCompat.getColor(activity, R.color.red), order.findViewById<TextView>(R.id.tv_amount).currentTextColor)
        assertEquals("Digital order", text(order, R.id.tv_card_type))
        assertEquals("Order Id: $orderId", text(order, R.id.tv_order_id))
        assertTrue(text(order, R.id.tv_time).isNotEmpty())

        order.findViewById<View>(R.id.order_items).performClick()
        AppTestSupport.waitUntil("the order items dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The order-items dialog is not a fragment, so it is found through ShadowDialog, and its
        // one RecyclerView is located by walking the window's view tree.
        val dialogRows = ShadowDialog.getLatestDialog().window!!.decorView.let { all(it).filterIsInstance<RecyclerView>().single() }
        AppTestSupport.waitUntil("one order item") { dialogRows.childCount == 1 }
        assertTrue(text(dialogRows.getChildAt(0), R.id.tv_name).contains("PlayStation Store"))
        assertEquals("2", text(dialogRows.getChildAt(0), R.id.tv_count))
        assertEquals("$19", text(dialogRows.getChildAt(0), R.id.tv_total_price))
    }

    @Test
    fun aSubUserSeesItsOwnNameInProfileAndCannotOpenWalletTransactions() {
        // The twostep login is a sub-user: its profile shows its own name and email under the
        // company of another shop.
        val activity = AppTestSupport.launch("twostep").get()
        val menu = openMenu(activity).requireView()
        menu.findViewById<View>(R.id.bt_profile).performClick()
        val profile = waitFor<ProfileFragment>(activity).requireView()
        AppTestSupport.waitUntil("the profile") { text(profile, R.id.ed_company_profile) == "Second Shop" }
        assertEquals("Sub Seller", text(profile, R.id.tv_user_title))
        assertEquals("Sub Seller", text(profile, R.id.ed_full_name_profile))
        assertEquals("sub@example.com", text(profile, R.id.ed_email_profile))
        profile.findViewById<View>(R.id.back_button).performClick()
        AppTestSupport.waitUntil("the profile to close") { visible<ProfileFragment>(activity) == null }

        menu.findViewById<View>(R.id.bt_wallet).performClick()
        val balances = waitFor<WalletDialog>(activity).requireView().findViewById<RecyclerView>(R.id.rv_balance)
        AppTestSupport.waitUntil("two balances") { balances.childCount == 2 }
        balances.getChildAt(0).performClick()
        // Runs all pending main-looper work, so any fragment the tap would open has had its chance
        // before the null check.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(visible<WalletItemFragment>(activity))
    }

    @Test
    fun currenciesListsEveryRate() {
        val activity = AppTestSupport.launch("seller").get()
        openMenu(activity).requireView().findViewById<View>(R.id.bt_currencies).performClick()
        val list = waitFor<CurrenciesFragment>(activity).requireView().findViewById<RecyclerView>(R.id.currencies_recycler_view)
        AppTestSupport.waitUntil("three rate rows") { list.childCount == 3 }
        // texts walks depth-first and gives two strings per rate row, in list order.
        assertEquals(listOf("US Dollar ($) to Euro (€)", "Rate: 0.9", "Euro (€) to US Dollar ($)", "Rate: 1.1",
            "US Dollar ($) to Turkish Lira (₺)", "Rate: 32.0"), texts(list))
    }

    @Test
    fun ordersReportOfTheDayGoesToThePrinter() {
        val activity = AppTestSupport.launch("seller").get()
        val menu = openMenu(activity)
        // Creates one source for each report row type: a digital order, a physical card activation
        // and a finalized crypto order.
        orderTwoPlayStationCards()
        api("POST", "/api/v1/cards/transactions/activate/", """{"serial":"1000000001","pin":"1234"}""")
        val crypto = api("POST", "/api/v1/crypto_market/crypto_orders/",
            """{"crypto_currency":1,"currency":1,"requested_price":10,"call_method":0,"pin":"1234"}""")
        // The crypto order's id is parsed from the creation response with Gson. Finalizing with a
        // phone number completes that order.
        api("POST", "/api/v1/crypto_market/crypto_orders/${Gson().fromJson(crypto, JsonObject::class.java).get("id").asInt}/finalize/", """{"phone":"+12025550123"}""")

        menu.requireView().findViewById<View>(R.id.bt_orders_report_printer).performClick()
        pickDate(today)
        // The report reaches PosVPrintActivity as a parcelable extra, and startedPrint waits for
        // that single start.
        val report = startedPrint(activity).getParcelableExtra<ReportOrderModel>(PosVPrintActivity.KEY_EXTRA_PRINT_ACTIVITY_REPORT_ORDER_MODEL)!!
        // Month/day/year with no zero padding: month 3, day 5 gives 3/5/ followed by the year.
        assertEquals("${today.monthValue}/${today.dayOfMonth}/${today.year}", report.date)
        // Rows come in the order digital, physical, crypto. The digital row's single name ends in
        // X2 for the quantity of 2.
        assertEquals(3, report.reportList!!.size)
        assertEquals("Physical", report.reportList!![1].type)
        assertEquals("Crypto", report.reportList!![2].type)
        assertTrue(report.reportList!![0].ordersName!!.single().endsWith("X2"))
        // Each of the three list endpoints must be requested once with status=1, limit=100 and the
        // day's midnight start. The path and query parts are matched within the same logged
        // request.
        for (path in listOf("digital_card/orders/?", "cards/transactions/?", "crypto_market/crypto_orders/?currency=1&"))
            assertRequested("GET /api/v1/$path", "status=1&limit=100&start_date=${today}T00:00:00")
    }

    @Test
    fun salesReportOfTheDayIsGroupedPerCurrency() {
        val activity = AppTestSupport.launch("seller").get()
        val menu = openMenu(activity)
        orderTwoPlayStationCards()
        // A second digital order for product 102 at 15, which the report below places under the €
        // symbol.
        api("POST", "api/v1/digital_card/orders/", """{"order_items":[{"product_id":102,"item_count":1,
            "pre_order":false,"product_price":15}],"call_method":2,"email":"buyer@example.com","pin":"1234","need_exchange":false}""")

        menu.requireView().findViewById<View>(R.id.bt_product_report_printer).performClick()
        pickDate(today)
        val report = startedPrint(activity).getParcelableExtra<ReportProductModel>(PosVPrintActivity.KEY_EXTRA_PRINT_ACTIVITY_REPORT_PRODUCT_MODEL)!!
        // Report rows are keyed by currency symbol, and a symbol with no row fails at the !!
        // below.
        val perSymbol = report.reportList!!.associateBy { it.currencyData?.symbol }
        assertEquals(listOf("PlayStation Store $10 X2"), perSymbol["$"]!!.items)
        // 2 cards × 10 = 20.
        assertEquals(20f, perSymbol["$"]!!.totalPrice)
        assertEquals(listOf("Xbox Gift Card €15 X1"), perSymbol["€"]!!.items)
        // Unlike the list endpoints, this start date is URL-encoded (%3A for each colon), and
        // buyer_id=1 must appear in the same request.
        assertRequested("GET /api/v1/reports/panel/user_sells_report/?start_date=${today}T00%3A00%3A00", "buyer_id=1")
    }

    @Test
    fun reportsOfADayWithoutOrdersShowNoProductEvenAfterAnEarlierReport() {
        val activity = AppTestSupport.launch("seller").get()
        val menu = openMenu(activity).requireView()
        orderTwoPlayStationCards()
        for (button in listOf(R.id.bt_orders_report_printer, R.id.bt_product_report_printer)) {
            menu.findViewById<View>(button).performClick()
            // Printing today's report first means the empty day always follows an earlier report
            // that did have products.
            pickDate(today)
            startedPrint(activity)
            menu.findViewById<View>(button).performClick()
            // Three days back there are no orders, so the no_product snackbar must show and no
            // activity may start.
            pickDate(today.minusDays(3))
            AppTestSupport.waitUntil("the no_product snackbar") { snackbarText(activity) == activity.getString(R.string.no_product) }
            assertEquals(emptyList<Intent>(), started(activity))
            // The snackbar is let go before the next button, so its text cannot satisfy the next
            // wait.
            dismissSnackbar(activity)
        }
    }

    @Test
    fun settingsStorePrinterAndUpcAndTestPrintOpensTheChosenPrinter() {
        val activity = AppTestSupport.launch("seller").get()
        openMenu(activity).requireView().findViewById<View>(R.id.bt_setting).performClick()
        val view = waitFor<SettingFragment>(activity).requireView()
        val spinner = view.findViewById<Spinner>(R.id.printer_status_spinner)
        val testButton = view.findViewById<View>(R.id.test_printer_button)
        // With no printer chosen, the test-print button is hidden.
        assertEquals(View.GONE, testButton.visibility)

        // Spinner position 1 must store printer_status 1 and open PosVPrintActivity. Position 2
        // must store 2 and open PosQPrintActivity.
        for ((position, printer) in listOf(1 to PosVPrintActivity::class.java, 2 to PosQPrintActivity::class.java)) {
            spinner.setSelection(position)
            AppTestSupport.waitUntil("printer_status $position") { userPref().getInt("printer_status", 0) == position }
            AppTestSupport.waitUntil("the test button") { testButton.visibility == View.VISIBLE }
            testButton.performClick()
            // started drains the queue, so single() sees only the intent from this tap.
            val started = started(activity).single()
            assertEquals(printer.name, started.component!!.className)
            // The test flag is read with PosV's key for both printer activities.
            assertTrue(started.getBooleanExtra(PosVPrintActivity.KEY_EXTRA_PRINT_IS_TEST, false))
        }
        spinner.setSelection(0)
        // The default is -1 so that a missing key cannot satisfy the wait. A 0 must really be
        // written.
        AppTestSupport.waitUntil("printer_status none") { userPref().getInt("printer_status", -1) == 0 }
        testButton.performClick()
        // With no printer chosen, the tap starts nothing.
        assertEquals(emptyList<Intent>(), started(activity))

        view.findViewById<View>(R.id.cv_print_upc).performClick()
        // Tapping the UPC card must store true under print_upc_in_print, whose default here is
        // false.
        assertTrue(userPref().getBoolean("print_upc_in_print", false))
    }

    // ------------------------------------------------------------------ helpers

    private fun openMenu(activity: MainActivity): MenuFragment {
        // Opens the menu through the home screen's menu icon and returns the menu fragment once it
        // is resumed with a view.
        waitFor<HomeFragment>(activity).requireView().findViewById<View>(R.id.iv_menu).performClick()
        return waitFor<MenuFragment>(activity)
    }

    /**
     * Takes the last fragment in AppTestSupport's list that is a T, resumed and has a view, and
     * gives null when there is none.
     */
    private inline fun <reified T : Fragment> visible(activity: MainActivity): T? =
        AppTestSupport.fragments(activity.supportFragmentManager).lastOrNull { it is T && it.isResumed && it.view != null } as T?

    private inline fun <reified T : Fragment> waitFor(activity: MainActivity): T {
        // The class's simple name serves as the wait's description.
        AppTestSupport.waitUntil(T::class.java.simpleName) { visible<T>(activity) != null }
        return visible<T>(activity)!!
    }

    /**
     * Opens the same preference file name the app's keys are read from in these tests.
     */
    private fun userPref() = RuntimeEnvironment.getApplication().getSharedPreferences("user_pref", Context.MODE_PRIVATE)

    /** Calls the stand-in's API as the seller, the way the app's own screens do; returns the body. */
    private fun api(method: String, path: String, body: String): String {
        // A fresh access token is issued for the seller on each call.
        val token = store.issueTokens("seller").get("access").asString
        // A leading slash is removed so that paths written with or without one join the base URL
        // the same way.
        val connection = URL(AppTestSupport.backend.baseUrl() + path.removePrefix("/")).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Authorization", "Bearer $token")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.doOutput = true
        connection.outputStream.use { it.write(body.toByteArray()) }
        // HttpURLConnection's inputStream throws for error codes, so the error stream is read at
        // 400 and above. Either way the body goes into the failure message.
        val text = (if (connection.responseCode < 400) connection.inputStream else connection.errorStream).bufferedReader().readText()
        // Only 200 and 201 count as success.
        assertTrue("$path: $text", connection.responseCode in 200..201)
        return text
    }

    private fun orderTwoPlayStationCards() {
        api("POST", "api/v1/digital_card/orders/", """{"order_items":[{"product_id":101,"item_count":2,
            "pre_order":false,"product_price":10}],"call_method":2,"email":"buyer@example.com","pin":"1234","need_exchange":false}""")
    }

    private fun pickDate(day: LocalDate) {
        AppTestSupport.waitUntil("the date picker") { ShadowDialog.getLatestDialog() is DatePickerDialog && ShadowDialog.getLatestDialog().isShowing }
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from 0, hence monthValue − 1.
        picker.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** The activities the app started since the last call, without the system's permission requests. */
    private fun started(activity: MainActivity): List<Intent> =
        generateSequence { shadowOf(activity).nextStartedActivity }.filter { it.component != null }.toList()

    private fun startedPrint(activity: MainActivity): Intent {
        var started = emptyList<Intent>()
        // started is reassigned on every poll, so the first non-empty batch drained is the one
        // checked below.
        AppTestSupport.waitUntil("the print activity") { started = started(activity); started.isNotEmpty() }
        // Exactly one activity must have started, and it must be PosVPrintActivity.
        assertEquals(PosVPrintActivity::class.java.name, started.single().component!!.className)
        return started.single()
    }

    private fun assertRequested(vararg parts: String) {
        val requests = store.requests()
        // Passes when at least one logged request contains every part. The message lists the parts
        // and the whole log.
        assertTrue(parts.joinToString() + " in " + requests, requests.any { r -> parts.all { r.contains(it) } })
    }

    /**
     * Finds Material's snackbar_text view anywhere in the window, shown or not, and gives null
     * when no snackbar view exists.
     */
    private fun snackbarText(activity: MainActivity): String? =
        all(activity.window.decorView).firstOrNull { it.id == com.google.android.material.R.id.snackbar_text }
            ?.let { (it as TextView).text.toString() }

    /** Lets the snackbar's display time pass on the looper's clock. */
    private fun dismissSnackbar(activity: MainActivity) {
        // Five seconds pass on the main looper's clock without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        AppTestSupport.waitUntil("the snackbar to go") { snackbarText(activity) == null }
    }

    private fun text(view: View, id: Int): String = view.findViewById<TextView>(id).text.toString()

    /**
     * The view and all its descendants in pre-order, whatever their visibility.
     */
    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    private fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        // An invisible or gone view is dropped along with its whole subtree. Blank texts are
        // skipped, and the rest come out depth-first.
        if (view.visibility != View.VISIBLE) return out
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) out.addAll(texts(view.getChildAt(i)))
        return out
    }
}
