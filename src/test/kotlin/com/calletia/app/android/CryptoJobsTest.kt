/*
 * Robolectric tests that start MainActivity as the user "seller" and drive the crypto voucher
 * screens with clicks and typed text. A test backend, reached over HTTP, holds the orders and
 * records requests as "METHOD path -> status" strings, which the assertions count and match. Some
 * orders are placed or finalized straight at the backend through call, and the UI is then checked
 * against them. Each test goes through launch, which keeps the controller so closeApp can clear
 * snackbars and destroy the activity. Waits poll with waitUntil, and every snackbar read advances
 * the main looper clock so animations and queued messages can move on.
 */
package com.calletia.app.android

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calletia.app.android.AppTestSupport.waitUntil
import com.calletia.app.android.presentation.MainActivity
import com.calletia.app.android.data.model.Bill
import com.calletia.app.android.presentation.barcode.BarcodeScannerPortrait
import com.calletia.app.android.presentation.crypto.ECryptoFragment
import com.calletia.app.android.presentation.crypto.finalize.FinalizeFragment
import com.calletia.app.android.presentation.cryptolist.CryptoListFragment
import com.calletia.app.android.presentation.ehome.category.CategoryFragment
import com.calletia.app.android.presentation.historical.HistoricalFragment
import com.calletia.app.android.presentation.order.resend.ResendCardDialog
import com.calletia.app.android.presentation.pincode.PinCodeDialog
import com.calletia.app.android.presentation.print.PosVPrintActivity
import com.calletia.app.android.util.AppConstant
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Jobs of the crypto voucher area, driven from the app's start. */
@RunWith(RobolectricTestRunner::class)
class CryptoJobsTest {

    /**
     * A getter rather than a stored value, so store() is asked for again on every use.
     */
    private val store get() = AppTestSupport.backend.store()
    /**
     * Null until launch runs, so a test that fails before launching skips the lifecycle teardown
     * through the safe calls.
     */
    private var app: ActivityController<MainActivity>? = null

    /**
     * runCatching keeps a failure while dismissing from stopping the pause, stop and destroy steps
     * below.
     */
    @After
    fun closeApp() {
        // A message left on screen would still be the current one of Material's app-wide queue.
        app?.get()?.let { runCatching { dismissSnackbars(it) } }
        // Runs the activity through its normal end of life, so its fragments and observers are
        // torn down before the next test.
        app?.pause()?.stop()?.destroy()
    }

    @Test
    fun buyCryptoVoucherShowsItsFinalizeScreenAndWaitingOrder() {
        val activity = launch()
        val crypto = openCrypto(activity)
        val root = crypto.requireView()
        // The rate of 60000 shown here is the figure the finalize amounts in the later tests are
        // consistent with.
        assertEquals(listOf("1BTC = $60000.0", "Minimum: $ 10", "Maximum: $ 1000", "Commission (2.5%)"),
            listOf(R.id.crypto_rate_text, R.id.crypto_minimum_text, R.id.crypto_maximum_text, R.id.crypto_commission_text).map { text(root, it) })

        val amount = root.findViewById<EditText>(R.id.crypto_amount_edit_text)
        val create = root.findViewById<View>(R.id.create_order)
        create.performClick()
        // An empty amount is rejected on the client with a snackbar, before any PIN is asked.
        waitUntil("the empty-amount message") { snackbarText(activity) == activity.getString(R.string.please_type_amount) }
        dismissSnackbars(activity)
        amount.setText("5")
        create.performClick()
        // 5 is below the minimum of 10 shown above.
        waitUntil("the below-minimum message") { snackbarText(activity) == activity.getString(R.string.value_must_greater_than_min_value) }
        dismissSnackbars(activity)
        amount.setText("1001")
        create.performClick()
        // 1001 is above the maximum of 1000.
        waitUntil("the above-maximum message") { snackbarText(activity) == activity.getString(R.string.value_must_lower_than_max_value) }
        dismissSnackbars(activity)
        // None of the three rejected tries reached the backend.
        assertTrue(store.cryptoOrders().isEmpty())

        amount.setText("50")
        create.performClick()
        // 50 lies within the range, so the PIN dialog opens instead of a snackbar.
        waitUntil("the PIN dialog") { fragmentOf<PinCodeDialog>(activity)?.view != null }
        // Only the four digits are set, with no button pressed, so entering the text is what
        // submits the PIN here.
        fragmentOf<PinCodeDialog>(activity)!!.requireView().findViewById<EditText>(R.id.et_old_pin).setText("1234")
        waitUntil("the finalize screen") { fragmentOf<FinalizeFragment>(activity)?.view != null }

        // single() also proves that exactly one order was created.
        val order = store.cryptoOrders().single()
        assertEquals(50.0, order.get("requested_price").asDouble, 0.001)
        val list = root.findViewById<RecyclerView>(R.id.crypto_orders_list)
        waitUntil("the waiting order in the list") { rowTexts(list).any { it.contains("Order #${order.get("id").asInt}") } }
        // Two loads of the first waiting page: one when the crypto screen opened and one reload
        // after the order was created.
        assertEquals(2, store.requests().count { it == "GET /api/v1/crypto_market/crypto_orders/?limit=25&offset=0&currency=1&can_pay=true&status=0 -> 200" })
    }

    @Test
    fun aWrongPinCreatesNoOrderAndTheNextTryAsksForThePinAgain() {
        val activity = launch()
        val root = openCrypto(activity).requireView()
        root.findViewById<EditText>(R.id.crypto_amount_edit_text).setText("50")
        // The first pass uses a PIN the backend rejects and the second uses 1234, the PIN that
        // createOrder also sends.
        for (pin in listOf("9999", "1234")) {
            root.findViewById<View>(R.id.create_order).performClick()
            waitUntil("the PIN dialog") { fragmentOf<PinCodeDialog>(activity)?.view != null }
            fragmentOf<PinCodeDialog>(activity)!!.requireView().findViewById<EditText>(R.id.et_old_pin).setText(pin)
            // The dialog closes on either PIN, so the outcome is told apart by the snackbar or the
            // finalize screen.
            waitUntil("the PIN dialog closed") { fragmentOf<PinCodeDialog>(activity) == null }
            if (pin == "9999") {
                // This text comes from the backend, not from a string resource, so it is compared
                // literally.
                waitUntil("the backend's PIN error") { snackbarText(activity) == "The PIN code is not correct." }
                dismissSnackbars(activity)
                assertTrue(store.cryptoOrders().isEmpty())
            }
        }
        waitUntil("the finalize screen") { fragmentOf<FinalizeFragment>(activity)?.view != null }
        assertEquals(1, store.cryptoOrders().size)
    }

    @Test
    fun waitingOrdersPageByScrollingAlsoAfterPullToRefresh() {
        val activity = launch()
        // 26 is one more than the page size of 25, so exactly one row has to come from a second
        // page.
        repeat(26) { createOrder("seller", 10.0) }
        val crypto = openCrypto(activity)
        val root = crypto.requireView()
        val list = root.findViewById<RecyclerView>(R.id.crypto_orders_list)
        val scroll = root.findViewById<NestedScrollView>(R.id.root_nested_scroll_view)
        for (round in 1..2) {
            // The progress check makes sure the first load has finished before scrolling, so the
            // scroll triggers paging and not a second load.
            waitUntil("the first page of 25, round $round") { list.adapter?.itemCount == 25 && crypto.viewModel.showProgress.value == false }
            // Scrolling to the height of the scroll view's child reaches the bottom, where the
            // list asks for the next page.
            scroll.scrollTo(0, scroll.getChildAt(0).height)
            waitUntil("the second page, round $round") { list.adapter?.itemCount == 26 }
            assertEquals(26, rowTexts(list).size)
            // The offset-25 request is counted once per round, so the second round proves paging
            // starts again after the refresh.
            assertEquals(round, store.requests().count { it.contains("crypto_orders/?limit=25&offset=25&") })
            if (round == 1) {
                scroll.scrollTo(0, 0)
                // Scrolled back to the top first, as a pull only starts there; the refresh reloads
                // from the first page.
                pullToRefresh(root.findViewById(R.id.refresh_layout))
            }
        }
    }

    @Test
    fun finalizeByPhoneSendsThePinAndGoesBackToARefreshedList() {
        val activity = launch()
        val id = createOrder("seller", 20.0).get("id").asInt
        val crypto = openCrypto(activity)
        val list = crypto.requireView().findViewById<RecyclerView>(R.id.crypto_orders_list)
        waitUntil("the waiting order") { rowTexts(list).any { it.contains("Order #$id") } }
        rowOf(list, id).findViewById<View>(R.id.finalize_button).performClick()
        waitUntil("the finalize screen") { fragmentOf<FinalizeFragment>(activity)?.view != null }
        val screen = fragmentOf<FinalizeFragment>(activity)!!.requireView()
        // The five-minute window has just started, so the countdown reads 05:00 or something in
        // 04:xx.
        assertTrue(text(screen, R.id.finalize_count_down_text).matches(Regex("Time remaining: 0[45]:\\d\\d")))
        // 20 / 60000 = 0.00033333, minus the 0.000020 network fee gives 0.00031333.
        assertEquals("0.00031333", text(screen, R.id.finalize_crypto_amount))
        assertEquals("0.000020", text(screen, R.id.finalize_network_fee))
        // 20 plus the 2.5% commission of 0.5.
        assertEquals("$20.5", text(screen, R.id.finalize_price))
        val number = screen.findViewById<EditText>(R.id.number_text)
        // Too short to pass as a phone number, so paying must fail on the client.
        number.setText("+1 555")
        screen.findViewById<View>(R.id.final_pay).performClick()
        waitUntil("the phone error") { snackbarText(activity) == activity.getString(R.string.enter_valid_phone_number) }
        dismissSnackbars(activity)
        // The rejected number sent no finalize request.
        assertTrue(store.requests().none { it.contains("/finalize/") })

        number.setText("+14155552671")
        screen.findViewById<View>(R.id.final_pay).performClick()
        // The detail text comes from the backend's reply.
        waitUntil("the delivery detail") { snackbarText(activity) == "Crypto order #$id was sent to +14155552671." }
        waitUntil("back on the crypto screen") { fragmentOf<FinalizeFragment>(activity) == null }
        assertEquals("+14155552671", store.cryptoOrders().single().get("phone").asString)
        // The delivered order no longer counts as waiting, so the refreshed list is empty.
        waitUntil("the list without the delivered order") { rowTexts(list).isEmpty() }
    }

    @Test
    fun finalizeByWhatsAppEmailOrWalletPostsTheMatchingBody() {
        val activity = launch()
        // Four orders with amounts 11 to 14, one for each delivery method tried below.
        val ids = (1..4).map { createOrder("seller", 10.0 + it).get("id").asInt }
        val crypto = openCrypto(activity)
        val list = crypto.requireView().findViewById<RecyclerView>(R.id.crypto_orders_list)

        finalizeRow(activity, list, ids[0]) {
            it.findViewById<View>(R.id.whatsapp_button).performClick()
            it.findViewById<EditText>(R.id.number_text).setText("+14155552672")
        }
        finalizeRow(activity, list, ids[1]) {
            it.findViewById<View>(R.id.email_button).performClick()
            // Without a domain ending, the address is rejected as an e-mail.
            it.findViewById<EditText>(R.id.number_text).setText("buyer@example")
            it.findViewById<View>(R.id.final_pay).performClick()
            waitUntil("the e-mail error") { snackbarText(activity) == activity.getString(R.string.enter_valid_email_address) }
            dismissSnackbars(activity)
            // The check is scoped to this order's id, because the WhatsApp order before it has
            // already been finalized.
            assertTrue(store.requests().none { r -> r.contains("/${ids[1]}/finalize/") })
            it.findViewById<EditText>(R.id.number_text).setText("buyer@example.com")
        }
        finalizeRow(activity, list, ids[2]) {
            it.findViewById<View>(R.id.wallet_button).performClick()
            it.findViewById<EditText>(R.id.number_text).setText("bc1qtypedwalletaddress")
        }
        finalizeRow(activity, list, ids[3]) {
            it.findViewById<View>(R.id.wallet_button).performClick()
            // The permission is granted first so the scan click starts the scanner activity.
            shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
            it.findViewById<View>(R.id.scan_qr_code).performClick()
            // Robolectric records the started activity instead of running it; its intent is then
            // answered by hand.
            val scan = shadowOf(activity).nextStartedActivityForResult
            assertEquals(BarcodeScannerPortrait::class.java.name, scan.intent.component?.className)
            // Feeds back a result with the scanned text in the "text" extra, as the scanner would,
            // and the screen copies it into the field.
            shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("text", "bc1qscannedwalletaddress"))
            assertEquals("bc1qscannedwalletaddress", it.findViewById<EditText>(R.id.number_text).text.toString())
        }

        val byId = store.cryptoOrders().associateBy { it.get("id").asInt }
        assertEquals("+14155552672", byId.getValue(ids[0]).get("whatsapp").asString)
        assertEquals("buyer@example.com", byId.getValue(ids[1]).get("email").asString)
        assertEquals("bc1qtypedwalletaddress", byId.getValue(ids[2]).get("crypto_wallet").asString)
        assertEquals("bc1qscannedwalletaddress", byId.getValue(ids[3]).get("crypto_wallet").asString)
        // One successful finalize for each of the four orders, and none for the rejected e-mail
        // attempt.
        assertEquals(4, store.requests().count { it.contains("/finalize/ -> 200") })
    }

    @Test
    fun finalizeToThePrinterHandsThePrintDataToThePrintScreen() {
        // Stored before launch so the app starts with the V printer configured, which shows the
        // printer button on the finalize screen; the timeout test checks the button is GONE
        // without it.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_pref", Context.MODE_PRIVATE).edit()
            .putInt("printer_status", AppConstant.PRINTER_STATUS.PRINTER_V.value).commit()
        val activity = launch()
        val id = createOrder("seller", 30.0).get("id").asInt
        val crypto = openCrypto(activity)
        val list = crypto.requireView().findViewById<RecyclerView>(R.id.crypto_orders_list)
        // A printer delivery replies with a fixed detail rather than a sent-to message, so it is
        // given here to match exactly.
        finalizeRow(activity, list, id, "Crypto order #$id is ready to print.") {
            assertEquals(View.VISIBLE, it.findViewById<View>(R.id.printer_button).visibility)
            it.findViewById<View>(R.id.printer_button).performClick()
        }
        val print = shadowOf(activity).nextStartedActivity
        assertEquals(PosVPrintActivity::class.java.name, print.component?.className)
        val bill = print.getParcelableExtra<Bill>(PosVPrintActivity.KEY_EXTRA_PRINT_ACTIVITY_BILL)!!
        val order = store.cryptoOrders().single()
        assertEquals(id, bill.id)
        // 30 / 60000 = 0.0005, less the 0.00002 fee gives 0.00048 BTC.
        assertEquals("Bitcoin 0.00048 BTC", bill.items!!.single().name)
        // The PIN may be carried in either of the two item fields, so both are accepted.
        assertTrue(bill.items!!.single().let { listOf(it.pinCode, it.cardNumberText) }.contains(order.get("_pin_code").asString))
        assertEquals("printer", order.get("_delivery").asString)
        assertTrue(store.requests().contains("GET /api/v1/crypto_market/crypto_orders/$id/pos_print/ -> 200"))
    }

    @Test
    fun finalizeScreenClosesWhenTheFiveMinutesRunOut() {
        val activity = launch()
        val id = createOrder("seller", 20.0).get("id").asInt
        val crypto = openCrypto(activity)
        val list = crypto.requireView().findViewById<RecyclerView>(R.id.crypto_orders_list)
        waitUntil("the waiting order") { rowTexts(list).any { it.contains("Order #$id") } }
        rowOf(list, id).findViewById<View>(R.id.finalize_button).performClick()
        waitUntil("the finalize screen") { fragmentOf<FinalizeFragment>(activity)?.view != null }
        val screen = fragmentOf<FinalizeFragment>(activity)!!.requireView()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.printer_button).visibility)
        // Set after the screen opened, so this order is already shown; the backend setting decides
        // what the later reload returns.
        store.setCryptoOrderTtlSeconds(0)
        val listRequests = store.requests().count { it.contains("crypto_orders/?limit=25") }
        // Moves the main looper clock past the five-minute countdown without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        waitUntil("back on the crypto screen") { fragmentOf<FinalizeFragment>(activity) == null }
        // A new first-page request is required as well, so an empty list seen before the reload
        // cannot satisfy the wait.
        waitUntil("the list reloaded without the expired order") {
            store.requests().count { it.contains("crypto_orders/?limit=25") } > listRequests && rowTexts(list).isEmpty()
        }
        assertTrue(store.requests().none { it.contains("/finalize/") })
    }

    @Test
    fun cryptoOrderHistoryPagesAndResendsOrdersUpTo13DaysOld() {
        val activity = launch()
        // "%04d" pads the index, so order 21 gets "+14155550021".
        val ids = (1..21).map { deliveredOrder("+1415555%04d".format(it)) }
        // 20 days back, beyond the 13-day limit this test is named after.
        store.backdateCryptoOrder(ids.first(), 20)
        val page = openCryptoHistory(activity)
        val list = page.requireView().findViewById<RecyclerView>(R.id.rv_crypto_list)
        // 20 rows on the first page, with the most recently created order at the top.
        waitUntil("the first page, newest first") { list.adapter?.itemCount == 20 && rowTexts(list).first().contains("Order #${ids.last()}") }
        // Scrolls 100 px at a time and runs pending main-thread work, until the 21st row arrives
        // or the list cannot scroll further, which keeps the loop from running forever.
        while (list.adapter?.itemCount != 21 && list.canScrollVertically(1)) { list.scrollBy(0, 100); shadowOf(Looper.getMainLooper()).idle() }
        waitUntil("the next page") { list.adapter?.itemCount == 21 }
        // Brings the last row into the attached children, as rowOf searches only rows on screen.
        list.scrollToPosition(20)
        waitUntil("the oldest order at the end") { rowTexts(list).any { it.contains("Order #${ids.first()}") } }

        // The oldest order is past the limit, so resending it only shows a message and sends
        // nothing.
        rowOf(list, ids.first()).findViewById<View>(R.id.resend_button).performClick()
        waitUntil("the expired message") { snackbarText(activity) == activity.getString(R.string.oreder_resend_expired) }
        dismissSnackbars(activity)
        // Back to the top, so the newest row is attached again for rowOf.
        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        rowOf(list, ids.last()).findViewById<View>(R.id.resend_button).performClick()
        waitUntil("the resend choices") { fragmentOf<ResendCardDialog>(activity)?.view != null }
        val dialog = fragmentOf<ResendCardDialog>(activity)!!.requireView()
        // The dialog offers the phone the order went to and the seller's e-mail.
        assertEquals("+14155550021", dialog.findViewById<TextView>(R.id.tvMe).text.toString())
        assertEquals("seller@example.com", dialog.findViewById<TextView>(R.id.tvAdmin).text.toString())
        dialog.findViewById<View>(R.id.tvAdmin).performClick()
        waitUntil("the resend detail") { snackbarText(activity) == "Crypto order #${ids.last()} was sent again to seller@example.com." }
        // Exactly one resend request, which also shows the tap on the expired order reached no
        // endpoint.
        assertEquals(listOf("POST /api/v1/crypto_market/crypto_orders/${ids.last()}/resend/ -> 200"),
            store.requests().filter { it.contains("/resend/") })
    }

    // ------------------------------------------------------------------ helpers

    /** Opens the finalize screen of order [id] from its row, lets [choose] pick the delivery, pays and waits for the detail. */
    private fun finalizeRow(activity: MainActivity, list: RecyclerView, id: Int, detail: String? = null, choose: (View) -> Unit) {
        // Old snackbars are cleared first so the wait below reads only the message for this order.
        dismissSnackbars(activity)
        waitUntil("order $id in the waiting list") { rowTexts(list).any { it.contains("Order #$id") } }
        rowOf(list, id).findViewById<View>(R.id.finalize_button).performClick()
        waitUntil("the finalize screen of order $id") {
            // The id check makes sure the screen shown belongs to this order and not to a previous
            // one still on its way out.
            fragmentOf<FinalizeFragment>(activity)?.let { it.view != null && it.viewModel.cryptoOrderResult.value?.id == id } == true
        }
        val screen = fragmentOf<FinalizeFragment>(activity)!!.requireView()
        choose(screen)
        screen.findViewById<View>(R.id.final_pay).performClick()
        // With no detail, the prefix ends in a space, so order 1 does not match a message for
        // order 12.
        waitUntil("the delivery detail of order $id") { snackbarText(activity)?.let { if (detail == null) it.startsWith("Crypto order #$id ") else it == detail } == true }
        waitUntil("back on the crypto screen") { fragmentOf<FinalizeFragment>(activity) == null }
    }

    /**
     * Searches only the attached rows and throws if none shows the order, so callers scroll the
     * row into view first.
     */
    private fun rowOf(list: RecyclerView, id: Int): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("Order #$id") }

    private fun openCryptoHistory(activity: MainActivity): CryptoListFragment {
        waitForHome(activity)
        activity.findViewById<View>(R.id.action_history).performClick()
        waitUntil("the orders hub") { fragmentOf<HistoricalFragment>(activity)?.view != null }
        val tabs = fragmentOf<HistoricalFragment>(activity)!!.requireView().findViewById<TabLayout>(R.id.tab_layout)
        // The title is asserted before clicking, so a change in tab order fails here and not later
        // with a confusing error.
        assertEquals(activity.getString(R.string.menu_title_actionE_crypto), tabs.getTabAt(2)!!.text)
        tabs.getTabAt(2)!!.view.performClick()
        waitUntil("the crypto orders page") { fragmentOf<CryptoListFragment>(activity)?.isResumed == true }
        return fragmentOf<CryptoListFragment>(activity)!!
    }

    /** An order placed and delivered to [phone] from another device. */
    private fun deliveredOrder(phone: String): Int {
        val id = createOrder("seller", 10.0).get("id").asInt
        // Uses the seller's own token and a phone delivery, which gives each order a phone that
        // the resend dialog can show.
        call("POST", "api/v1/crypto_market/crypto_orders/$id/finalize/", token("seller"), """{"phone":"$phone"}""")
        return id
    }

    /**
     * Asks the backend for fresh tokens on every call and returns only the access token.
     */
    private fun token(user: String) = store.issueTokens(user).get("access").asString

    /**
     * Keeps the controller so closeApp can tear the activity down.
     */
    private fun launch(): MainActivity = AppTestSupport.launch("seller").also { app = it }.get()

    /** Home has its account and opened the e-gift tab, which it does once the account arrives. */
    private fun waitForHome(activity: MainActivity) {
        waitUntil("the home screen on its e-gift tab") { fragmentOf<CategoryFragment>(activity)?.view != null }
        AppTestSupport.waitForAccount(activity)
    }

    private fun openCrypto(activity: MainActivity): ECryptoFragment {
        waitForHome(activity)
        activity.findViewById<View>(R.id.action_crypto).performClick()
        // Requires the view, a list request seen by the backend and the progress indicator off, so
        // the first load has ended.
        waitUntil("the crypto screen with its currency and waiting orders") {
            val f = fragmentOf<ECryptoFragment>(activity)
            f?.view != null && store.requests().any { it.startsWith("GET /api/v1/crypto_market/crypto_orders/?") } &&
                f.viewModel.showProgress.value == false
        }
        return fragmentOf<ECryptoFragment>(activity)!!
    }

    /**
     * reified lets filterIsInstance check the type at runtime; returns the first match or null
     * when none exists.
     */
    private inline fun <reified T> fragmentOf(activity: MainActivity): T? =
        AppTestSupport.fragments(activity.supportFragmentManager).filterIsInstance<T>().firstOrNull()

    /**
     * The text of the topmost (latest) snackbar on screen. Each call lets 50 ms pass on the main
     * looper's clock, so that a shown snackbar can animate out when the next message replaces it.
     */
    private fun snackbarText(activity: MainActivity): String? {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // The last text in view tree order is taken as the latest; null when no snackbar is shown.
        return snackbarTexts(activity.window.decorView).lastOrNull()
    }

    /**
     * Taps OK on the snackbars shown, as the user does before going on, and waits until they are
     * gone. Material queues a message behind the one on screen only weakly, so a message that
     * arrives while another is still shown may be collected before its turn.
     */
    private fun dismissSnackbars(activity: MainActivity) {
        // Finds action buttons by Material's snackbar_action id anywhere in the tree, since there
        // may be more than one snackbar.
        fun actions(view: View): List<View> = when {
            view.id == com.google.android.material.R.id.snackbar_action -> listOf(view)
            view is ViewGroup -> (0 until view.childCount).flatMap { actions(view.getChildAt(it)) }
            else -> emptyList()
        }
        actions(activity.window.decorView).forEach { it.performClick() }
        // Each poll advances the clock by 50 ms through snackbarText, letting the dismiss
        // animations finish.
        waitUntil("the snackbars dismissed") { snackbarText(activity) == null }
    }

    /**
     * Walks the whole decor view, so it finds snackbar texts wherever they are attached.
     */
    private fun snackbarTexts(view: View): List<String> = when {
        view.id == com.google.android.material.R.id.snackbar_text -> listOf((view as TextView).text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { snackbarTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** What the layout does when the user pulls the list down far enough. */
    private fun pullToRefresh(layout: SwipeRefreshLayout) {
        // Reads SwipeRefreshLayout's private listener by reflection and calls it directly, without
        // simulating the drag gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    private fun rowTexts(list: RecyclerView): List<String> {
        // One string per attached row, its texts joined with " | "; empty when no row is attached.
        return (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString(" | ") }
    }

    /**
     * EditText and buttons are TextViews too, so their texts are included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Creates a waiting crypto order for [user] straight at the backend, as another device would. */
    private fun createOrder(user: String, amount: Double): JsonObject {
        // The PIN 1234 is the one the backend accepts in the PIN test.
        return call("POST", "api/v1/crypto_market/crypto_orders/", token(user),
            """{"crypto_currency":1,"currency":1,"requested_price":$amount,"call_method":0,"pin":"1234"}""")
    }

    private fun call(method: String, path: String, token: String, body: String?): JsonObject {
        // A plain HttpURLConnection, so these calls bypass the app's own network code.
        val c = URL(AppTestSupport.backend.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Authorization", "Bearer $token")
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        // On an error status the body is read from the error stream, so the assertion message
        // below can show the backend's reply.
        val text = (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
        // Any status of 400 or above fails the test with the method, path, status and body.
        assertTrue("$method $path -> ${c.responseCode} $text", c.responseCode < 400)
        // The reply must be a JSON object; anything else makes the parse throw.
        return JsonParser.parseString(text).asJsonObject
    }
}
