/*
 * Robolectric tests of the physical-card screens: activating, checking and deactivating serials
 * through CodeFragment and ConfirmFragment, bulk activation, and the store's UPC look-up and
 * bundle creation. Screens are reached through the Activate tab or added straight into the main
 * container with host. Scanner results are fed back through the shadow activity. Outcomes are read
 * from snackbars, dialogs, and the backend store's card states, transactions, balances and request
 * log. The local waitUntil advances the main looper 20 ms per round, and type and click end with
 * one such round, so the work queued by each tap or keystroke runs before the next step. closeApp
 * tears down the controller saved by launchSeller.
 */
package com.calletia.app.android

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.calletia.app.android.presentation.MainActivity
import com.calletia.app.android.presentation.barcode.BarcodeScannerLandscape
import com.calletia.app.android.presentation.barcode.BarcodeScannerPortrait
import com.calletia.app.android.presentation.bulkactivate.BulkActivateFragment
import com.calletia.app.android.presentation.code.CodeFragment
import com.calletia.app.android.presentation.confirm.ConfirmFragment
import com.calletia.app.android.presentation.pincode.PinCodeDialog
import com.calletia.app.android.presentation.store.CardBundleDialogFragment
import com.calletia.app.android.presentation.store.StoreFragment
import com.calletia.app.android.presentation.store.UPCDialogFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.jetbrains.anko.bundleOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Jobs: physical cards (activate, check, deactivate, bulk) and the store's UPC look-up / card bundle. */
@RunWith(RobolectricTestRunner::class)
class PhysicalCardJobsTest {

    /**
     * A getter, so every use reads the store the shared backend holds at that moment.
     */
    private val store get() = AppTestSupport.backend.store()
    /**
     * Set by launchSeller. It stays null in a test that never launched, and then closeApp has
     * nothing to do.
     */
    private var controller: ActivityController<MainActivity>? = null

    /**
     * The app's static subjects and the snackbar manager outlive a test: this test's snackbars are
     * let go (OK on those that wait for it, time for the others) and its screens closed, so the next
     * test neither waits behind a stale snackbar nor has finished screens react to its events.
     */
    @After
    fun closeApp() {
        val activity = controller?.get() ?: return
        // Taps every shown snackbar action, releasing the snackbars that wait for OK.
        views(activity.window.decorView) { it.id == com.google.android.material.R.id.snackbar_action && it.isShown }
            .forEach { it.performClick() }
        // Five seconds of looper time let the timed snackbars run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // Takes the activity down through the lifecycle in order: pause, stop, destroy.
        controller?.pause()?.stop()?.destroy()
    }

    /**
     * Keeps the controller so closeApp can reach the activity after the test.
     */
    private fun launchSeller(): MainActivity = AppTestSupport.launch("seller").also { controller = it }.get()

    /** A typed serial of a free-amount card, an amount, the PIN; the card is active and in the history. */
    @Test
    fun activateTypedCardWithAmountAndPin() {
        val activity = launchSeller()
        val code = openActivateTab(activity)
        type(code, R.id.single_barcode_edittext, "1000000001")
        click(code, R.id.active)

        val confirm = waitFor<ConfirmFragment>(activity)
        assertEquals("Prepaid Visa (physical)", text(confirm, R.id.title_text_view))
        assertEquals("799366289999", text(confirm, R.id.upc_number_text_view))
        assertNotNull((confirm.requireView().findViewById<ImageView>(R.id.barcode_image_view).drawable as BitmapDrawable).bitmap)
        // 250 has no price, so confirm stays disabled.
        type(confirm, R.id.amount_edit_test, "250")
        assertEquals("No price is available for this amount.", text(confirm, R.id.price_with_profit))
        assertFalse(confirm.requireView().findViewById<View>(R.id.confirm).isEnabled)
        // A lone decimal point, as typed on the way to ".5", is no amount.
        type(confirm, R.id.amount_edit_test, ".")
        assertFalse(confirm.requireView().findViewById<View>(R.id.confirm).isEnabled)
        type(confirm, R.id.amount_edit_test, "50")
        // The expected charges in this class are each 2% over the amount: 50 → 51 here, 2 × 20 =
        // 40 → 40.8 in deactivateRange, and 400 → 408 in bulkActivateSerialRange.
        assertEquals("You pay \$51", text(confirm, R.id.price_with_profit))
        click(confirm, R.id.confirm)
        // The PIN is typed into the old-PIN field, and the dialog acts on it without a submit tap.
        type(waitFor<PinCodeDialog>(activity), R.id.et_old_pin, "1234")

        waitUntil("the server's result") { snackbarTexts(activity).contains("Activated successfully") }
        waitUntil("the sheet to close") { !has<ConfirmFragment>(activity) }
        assertEquals("active", store.cardState("1000000001"))
        val tx = store.cardTransactions().single()
        assertEquals("1000000001", tx.get("serial").asString)
        assertEquals(50.0, tx.get("original_amount").asDouble, 0.001)
        // 500 − 51 = 449 in currency 1.
        assertEquals(449.0, store.balance("seller", 1), 0.001)
        // the sheet's result clears the field for the next card
        assertEquals("", text(code, R.id.single_barcode_edittext))
    }

    /**
     * A scanned range of a fixed-price card, activated by tapping its suggested price; on a PosV
     * device (printer setting 1) the result goes on to the receipt question.
     */
    @Test
    fun activateScannedRangeBySuggestedPrice() {
        val activity = launchSeller()
        // The camera permission is granted so that the scanner activity can be started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // commit() writes at once, so the printer setting is in place before the tab opens.
        activity.getSharedPreferences("user_pref", Context.MODE_PRIVATE).edit().putInt("printer_status", 1).commit()
        val code = openActivateTab(activity)
        click(code, R.id.multiple)
        click(code, R.id.barcode_range_image)
        // One scan holds both ends joined by a hyphen, which the screen splits into the from and
        // to fields.
        scan(activity, BarcodeScannerPortrait::class.java, "2000000001-2000000003")
        assertEquals("2000000001", text(code, R.id.serial_number_from_edittext))
        assertEquals("2000000003", text(code, R.id.serial_number_to_edittext))
        click(code, R.id.active)

        val confirm = waitFor<ConfirmFragment>(activity)
        val prices = confirm.requireView().findViewById<RecyclerView>(R.id.price_recyclerview)
        waitUntil("the suggested prices") { prices.childCount == 1 }
        prices.getChildAt(0).performClick()
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        // The alert's first visible text is its message.
        assertEquals("Activate the card with an amount of \$ 25.0?", texts(ask.window!!.decorView).first())
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        type(waitFor<PinCodeDialog>(activity), R.id.et_old_pin, "1234")

        waitUntil("the receipt question") {
            val dialog = ShadowDialog.getLatestDialog()
            dialog is AlertDialog && dialog.isShowing && texts(dialog.window!!.decorView).contains("The card was activated. The receipt is being printed.")
        }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        waitUntil("the sheet to close") { !has<ConfirmFragment>(activity) }
        // Builds serials 2000000001 to 2000000004. The three in the range are active and the next
        // one is untouched, so the upper end is included and not passed.
        assertEquals(listOf("active", "active", "active", "inactive"),
            (1..4).map { store.cardState("200000000$it") })
        val tx = store.cardTransactions().single()
        assertEquals("2000000003", tx.get("to_serial").asString)
        assertEquals(25.0, tx.get("original_amount").asDouble, 0.001)
    }

    /**
     * Activation's error paths: a non-numeric scan; an active card cannot be activated; a wrong PIN (asked again);
     * a server refusal (shown, sheet closed).
     */
    @Test
    fun activationErrors() {
        val activity = launchSeller()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val code = openActivateTab(activity)
        click(code, R.id.single_barcode_scan_area)
        // A scan containing letters.
        scan(activity, BarcodeScannerPortrait::class.java, "12AB34")
        waitUntil("the format error") { snackbarTexts(activity).contains("The barcode format is incorrect.") }
        assertFalse(code.requireView().findViewById<View>(R.id.active).isEnabled)

        // This serial shows as Active in checkCardShowsItsState, and here the sheet must refuse to
        // activate it.
        type(code, R.id.single_barcode_edittext, "2000000101")
        click(code, R.id.active)
        val limited = waitFor<ConfirmFragment>(activity)
        assertEquals("This card cannot be activated now.", text(limited, R.id.tv_cannot_activate))
        assertEquals(View.VISIBLE, limited.requireView().findViewById<View>(R.id.tv_cannot_activate).visibility)
        assertFalse(limited.requireView().findViewById<View>(R.id.confirm).isEnabled)
        click(limited, R.id.cancel)
        waitUntil("the sheet to close") { !has<ConfirmFragment>(activity) }

        type(code, R.id.single_barcode_edittext, "2000000010")
        click(code, R.id.active)
        val confirm = waitFor<ConfirmFragment>(activity)
        click(confirm, R.id.confirm)
        // A wrong PIN.
        type(waitFor<PinCodeDialog>(activity), R.id.et_old_pin, "9999")
        waitUntil("the wrong-PIN dialog") {
            val dialog = ShadowDialog.getLatestDialog()
            dialog is AlertDialog && dialog.isShowing && texts(dialog.window!!.decorView).contains("Incorrect PIN code")
        }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val again = waitFor<PinCodeDialog>(activity)
        assertEquals("inactive", store.cardState("2000000010"))

        // The balance is cut to 1.0 while the PIN dialog is open, so the next attempt is refused
        // by the server.
        store.setBalance("seller", 1, 1.0)
        type(again, R.id.et_old_pin, "1234")
        waitUntil("the server's refusal") { snackbarTexts(activity).any { it.startsWith("Insufficient balance") } }
        waitUntil("the sheet to close") { !has<ConfirmFragment>(activity) }
        assertEquals("inactive", store.cardState("2000000010"))
        // A refusal records no transaction.
        assertTrue(store.cardTransactions().isEmpty())
    }

    /** The check mode (position 1) shows an active card's state; OK just closes. */
    @Test
    fun checkCardShowsItsState() {
        val activity = launchSeller()
        // Position 1 gives check mode: the button reads Check, and the single/range choice is
        // hidden.
        val code = hostCodeFragment(activity, 1)
        assertEquals("Check", text(code, R.id.active))
        assertEquals(View.INVISIBLE, code.requireView().findViewById<View>(R.id.radio_group).visibility)
        type(code, R.id.single_barcode_edittext, "2000000101")
        click(code, R.id.active)

        val confirm = waitFor<ConfirmFragment>(activity)
        val rows = texts(confirm.requireView().findViewById(R.id.list))
        assertTrue(rows.toString(), rows.containsAll(listOf("Google Play (physical)", "2000000101", "Active")))
        assertEquals("OK", text(confirm, R.id.confirm))
        click(confirm, R.id.confirm)
        waitUntil("the sheet to close") { !has<ConfirmFragment>(activity) }
        // Checking sends no request whose log entry contains "activate".
        assertTrue(store.requests().none { it.contains("activate") })
    }

    /** The deactivate mode (position 0) deactivates a range the seller activated and refunds it. */
    @Test
    fun deactivateRange() {
        val activity = launchSeller()
        // Set-up: activates two cards for product 301 at 20 each, directly through the backend.
        callBackend("POST", "api/v1/cards/transactions/activate/",
            """{"serial":"1000000050","to_serial":"1000000051","product":301,"price":20,"pin":"1234"}""")
        assertEquals(500.0 - 40.8, store.balance("seller", 1), 0.001)
        val code = hostCodeFragment(activity, 0)
        assertEquals("Deactivate", text(code, R.id.active))
        // Switches to the range fields.
        click(code, R.id.multiple)
        type(code, R.id.serial_number_from_edittext, "1000000050")
        type(code, R.id.serial_number_to_edittext, "1000000051")
        click(code, R.id.active)

        val confirm = waitFor<ConfirmFragment>(activity)
        click(confirm, R.id.confirm)
        waitUntil("the server's result") { snackbarTexts(activity).contains("Deactivated") }
        assertEquals("inactive", store.cardState("1000000050"))
        assertEquals("inactive", store.cardState("1000000051"))
        // Deactivation refunds the full 40.8.
        assertEquals(500.0, store.balance("seller", 1), 0.001)
        // Deactivation is sent as a GET whose query names the range's last serial.
        assertTrue(store.requests().any { it.startsWith("GET /api/v1/cards/deactivate/?") && it.contains("to_serial_number=1000000051") })
    }

    /** Bulk tab -> category -> product -> serial range and price -> PIN -> activated, back, initial refreshed. */
    @Test
    fun bulkActivateSerialRange() {
        val activity = launchSeller()
        openActivateTab(activity)
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        // Tab index 1 is the Bulk tab.
        tabs.getTabAt(1)!!.view.performClick()
        clickRow(activity, R.id.rv_e_category, "Physical cards")
        clickRow(activity, R.id.rv_eGift, "Prepaid Visa (physical)")
        val bulk = waitFor<BulkActivateFragment>(activity)

        type(bulk, R.id.card_price_edit_text, "20")
        type(bulk, R.id.card_from_serial, "1000000011")
        type(bulk, R.id.card_to_serial, "1000000015")
        assertEquals("The serial range must contain at least one card.", text(bulk, R.id.card_quantity_error))
        assertFalse(bulk.requireView().findViewById<View>(R.id.bt_submit).isClickable)
        // A price typed afterwards does not make the five-card range acceptable.
        type(bulk, R.id.card_price_edit_text, "21")
        assertFalse(bulk.requireView().findViewById<View>(R.id.bt_submit).isClickable)
        type(bulk, R.id.card_price_edit_text, "20")
        // 1000000011 to 1000000030 is 30 − 11 + 1 = 20 cards. At 20 each that is 400, paid as 408.
        type(bulk, R.id.card_to_serial, "1000000030")
        assertEquals("Quantity: 20", text(bulk, R.id.card_quantity))
        assertEquals("You pay \$408", text(bulk, R.id.price_with_profit))
        assertTrue(bulk.requireView().findViewById<View>(R.id.bt_submit).isClickable)
        // Counts the initial-data requests before submitting, so the wait at the end proves a new
        // one was made.
        val initialsBefore = store.requests().count { it.startsWith("GET /api/v1/customers/initial/") }
        click(bulk, R.id.bt_submit)
        type(waitFor<PinCodeDialog>(activity), R.id.et_old_pin, "1234")

        waitUntil("the success message") { snackbarTexts(activity).contains("The cards were activated.") }
        waitUntil("the bulk screen to close") { !has<BulkActivateFragment>(activity) }
        // Builds serials 1000000011 to 1000000030. All must be active, and 1000000031, just past
        // the range, must stay inactive.
        assertEquals((11..30).map { "active" }, (11..30).map { store.cardState("10000000$it") })
        assertEquals("inactive", store.cardState("1000000031"))
        val tx = store.cardTransactions().single()
        // The whole range is recorded as one transaction with a count of 20.
        assertEquals(20, tx.get("count").asInt)
        waitUntil("the initial data refresh") {
            store.requests().count { it.startsWith("GET /api/v1/customers/initial/") } > initialsBefore
        }
    }

    /** A by-quantity product (card type 4) from the Bulk tab, with the PIN; the PIN's answer resumes the quantity activation. */
    @Test
    fun bulkActivateByQuantityWithPin() {
        val activity = launchSeller()
        openActivateTab(activity)
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.view.performClick()
        clickRow(activity, R.id.rv_e_category, "Physical cards")
        // The row is found by one of its TextViews holding exactly this text.
        clickRow(activity, R.id.rv_eGift, "iTunes (bulk) iTunes \$15 \$15")
        val bulk = waitFor<BulkActivateFragment>(activity)
        // This product takes a quantity rather than a serial range.
        type(bulk, R.id.card_quantity_edit_text, "12")
        click(bulk, R.id.bt_submit)
        type(waitFor<PinCodeDialog>(activity), R.id.et_old_pin, "1234")

        waitUntil("the success message") { snackbarTexts(activity).contains("The cards were activated.") }
        val tx = store.cardTransactions().single()
        assertEquals(12, tx.get("count").asInt)
        // The transaction's activation_type carries the card type 4.
        assertEquals(4, tx.get("activation_type").asInt)
        assertEquals("active", store.cardState("4000000012"))
    }

    /**
     * A scanned UPC is looked up and accepted; a typed serial range creates the bundle; OK starts over.
     * (The typed-UPC field is kept hidden by the screen's binding, so the UPC is scanned.)
     */
    @Test
    fun storeCreatesCardBundle() {
        val activity = launchSeller()
        val storeFragment = host(activity, StoreFragment())
        // root_barcode must start the landscape scanner that scan() checks for.
        click(storeFragment, R.id.root_barcode)
        scan(activity, BarcodeScannerLandscape::class.java, "799366280002")
        val upc = waitFor<UPCDialogFragment>(activity)
        assertTrue(texts(upc.requireView()).containsAll(listOf("Google Play (physical)", "UPC: 799366280002")))
        click(upc, R.id.bt_accept)

        type(storeFragment, R.id.edt_serial_number_from, "2000000201")
        type(storeFragment, R.id.edt_serial_number_to, "2000000210")
        // After the UPC is accepted, the button's label turns to Create bundle.
        assertEquals("Create bundle", text(storeFragment, R.id.bt_check_store))
        click(storeFragment, R.id.bt_check_store)
        val bundle = waitFor<CardBundleDialogFragment>(activity)
        assertTrue(texts(bundle.requireView()).containsAll(listOf("Count: 10", "Serial range: 2000000201 – 2000000210")))
        val saved = store.bundles().single()
        assertEquals("2000000201", saved.get("from_serial").asString)
        // The bundle stores product 302, the one the scanned UPC was looked up as.
        assertEquals(302, saved.getAsJsonObject("product").get("id").asInt)
        // Creating a bundle leaves its cards inactive.
        assertEquals("inactive", store.cardState("2000000210"))

        click(bundle, R.id.bt_ok)
        // OK puts the label back to Check UPC and empties the serial fields.
        assertEquals("Check UPC", text(storeFragment, R.id.bt_check_store))
        assertEquals("", text(storeFragment, R.id.edt_serial_number_from))
        // A view made again (as after a rotation) does not bring back the closed dialogs.
        activity.supportFragmentManager.beginTransaction().detach(storeFragment).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(storeFragment).commitNow()
        waitUntil("the store's new view") { storeFragment.view != null }
        assertFalse(has<UPCDialogFragment>(activity) || has<CardBundleDialogFragment>(activity))
    }

    /** An unknown UPC shows no_upc_found and opens no dialog. */
    @Test
    fun storeUnknownUpc() {
        val activity = launchSeller()
        val storeFragment = host(activity, StoreFragment())
        click(storeFragment, R.id.root_barcode)
        scan(activity, BarcodeScannerLandscape::class.java, "123456789012")
        waitUntil("the message") { snackbarTexts(activity).contains("No UPC found") }
        assertFalse(has<UPCDialogFragment>(activity))
        // The log entry goes on after the path, so the trailing space ensures the query ends at
        // the UPC.
        assertTrue(store.requests().any { it.startsWith("GET /api/v1/cards/products/?upc=123456789012 ") })
    }

    // ---------------------------------------------------------------- helpers

    /**
     * AppTestSupport.waitUntil that also lets the main looper's clock run on with the wait, so that
     * snackbars replacing one another and sheets closing finish their animations.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        // A 15-second deadline on the wall clock.
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            // Runs main-looper work due within the next 20 ms of virtual time, which includes
            // delayed posts such as animation steps.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // The condition is checked after idling, so a condition of true just runs one round.
            if (condition()) return
            // Real time passes too, letting work on other threads move on between rounds.
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    private fun openActivateTab(activity: MainActivity): CodeFragment {
        AppTestSupport.waitForAccount(activity)
        waitUntil("the Activate item") {
            activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)?.findViewById<View>(R.id.action_activate) != null
        }
        // The bottom navigation is rebuilt when the home screen's data arrives: tap until the tab opens.
        waitUntil("the Activate tab's CodeFragment") {
            // Taps only while no CodeFragment has a view, so an open tab is not tapped again.
            if (!AppTestSupport.fragments(activity.supportFragmentManager).any { it is CodeFragment && it.view != null }) {
                activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).findViewById<View>(R.id.action_activate)?.performClick()
            }
            // A CodeFragment being removed does not count.
            AppTestSupport.fragments(activity.supportFragmentManager).any { it is CodeFragment && it.view != null && !it.isRemoving }
        }
        return waitFor(activity)
    }

    /** Adds [fragment] over the current screen in the main container, as NavigatorController does. */
    private fun <T : Fragment> host(activity: MainActivity, fragment: T): T {
        waitUntil("the home screen") { activity.findViewById<View>(R.id.bottom_navigation) != null }
        // The fragment's simple class name serves as both its tag and its back-stack name. The
        // commit allows state loss.
        activity.supportFragmentManager.beginTransaction()
            .add(R.id.main_container, fragment, fragment.javaClass.simpleName)
            .addToBackStack(fragment.javaClass.simpleName)
            .commitAllowingStateLoss()
        waitUntil("${fragment.javaClass.simpleName}'s view") { fragment.view != null }
        return fragment
    }

    /** CodeFragment for [position] as the activate pagers create it. */
    private fun hostCodeFragment(activity: MainActivity, position: Int): CodeFragment =
        host(activity, CodeFragment::class.java.newInstance().apply { arguments = bundleOf("position" to position) })

    /** The camera scanner that was started returns [text] as it does after reading a code. */
    private fun scan(activity: Activity, scanner: Class<*>, text: String) {
        // Takes the latest activity started for a result and checks that it is the expected
        // scanner.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(scanner.name, started.intent.component?.className)
        // Returns RESULT_OK with the code under the "text" extra.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("text", text))
        // One looper round lets the screen handle the result.
        waitUntil("the scan result") { true }
    }

    /** Calls the stand-in backend directly with the seller's token (test set-up); returns the response text. */
    private fun callBackend(method: String, path: String, body: String? = null): String {
        val token = store.issueTokens("seller").get("access").asString
        // The path is appended as given, so callers pass it without a leading slash.
        val connection = URL(AppTestSupport.backend.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Authorization", "Bearer $token")
        // doOutput and the JSON content type are set only when there is a body.
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        // Only 200 passes, and this is asserted before the body is read.
        assertEquals(200, connection.responseCode)
        return connection.inputStream.bufferedReader().readText()
    }

    private fun clickRow(activity: MainActivity, listId: Int, rowText: String) {
        // The row is looked up again after the wait, because rowView scrolls and rebinds.
        waitUntil("the row $rowText") { rowView(activity, listId, rowText) != null }
        rowView(activity, listId, rowText)!!.performClick()
    }

    /** The row of the last shown list [listId] holding [rowText], scrolled into view. */
    private fun rowView(activity: MainActivity, listId: Int, rowText: String): View? {
        // Uses the list from the last fragment whose view contains this id.
        val list = AppTestSupport.fragments(activity.supportFragmentManager).mapNotNull { it.view?.findViewById<RecyclerView>(listId) }
            .lastOrNull() ?: return null
        // Without an adapter there are no positions, and the result is null.
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            // Scrolling and then idling gets a holder bound for each position, including those off
            // screen.
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            val row = list.findViewHolderForAdapterPosition(position)?.itemView
            if (row != null && texts(row).contains(rowText)) return row
        }
        return null
    }

    /**
     * Counts a fragment that is added and not being removed, whether or not it has a view.
     */
    private inline fun <reified T : Fragment> has(activity: MainActivity): Boolean =
        AppTestSupport.fragments(activity.supportFragmentManager).any { it is T && it.isAdded && !it.isRemoving }

    private inline fun <reified T : Fragment> waitFor(activity: MainActivity): T {
        waitUntil(T::class.java.simpleName) {
            AppTestSupport.fragments(activity.supportFragmentManager).any { it is T && it.view != null && !it.isRemoving }
        }
        // Returns the last match, so a newer instance wins over an older one.
        return AppTestSupport.fragments(activity.supportFragmentManager).last { it is T && it.view != null && !it.isRemoving } as T
    }

    /** Types into the field: only a shown field takes typing. */
    private fun type(fragment: Fragment, id: Int, value: String) {
        val field = fragment.requireView().findViewById<EditText>(id)
        // isShown needs the field and all its ancestors visible and attached. The failure names
        // the field's resource entry.
        assertTrue("${field.resources.getResourceEntryName(id)} is not shown", field.isShown)
        field.setText(value)
        waitUntil("the typed text") { true }
    }

    /** Taps the view: only a shown, enabled and clickable view takes a tap. */
    private fun click(fragment: Fragment, id: Int) {
        val view = fragment.requireView().findViewById<View>(id)
        // The failure names the view's resource entry.
        assertTrue("${view.resources.getResourceEntryName(id)} cannot be tapped", view.isShown && view.isEnabled && view.isClickable)
        view.performClick()
        waitUntil("the click") { true }
    }

    private fun text(fragment: Fragment, id: Int): String =
        fragment.requireView().findViewById<TextView>(id).text.toString()

    private fun snackbarTexts(activity: Activity): List<String> =
        views(activity.window.decorView) { it.id == com.google.android.material.R.id.snackbar_text }
            .map { (it as TextView).text.toString() }

    /**
     * Pre-order over the view and all its descendants, whatever their visibility, keeping those
     * that pass the filter.
     */
    private fun views(root: View, which: (View) -> Boolean): List<View> {
        val out = mutableListOf<View>()
        if (which(root)) out.add(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) out.addAll(views(root.getChildAt(i), which))
        return out
    }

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
