package com.calletia.app.android

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.calletia.app.android.data.model.Bill
import com.calletia.app.android.data.model.EGift
import com.calletia.app.android.presentation.MainActivity
import com.calletia.app.android.presentation.barcode.BarcodeScannerPortrait
import com.calletia.app.android.presentation.base.BasketObject
import com.calletia.app.android.presentation.base.SuggestionBasketObject
import com.calletia.app.android.presentation.basket.BasketFragment
import com.calletia.app.android.presentation.basket.basketdetail.BasketDetailFragment
import com.calletia.app.android.presentation.home.HomeFragment
import com.calletia.app.android.presentation.pincode.PinCodeDialog
import com.calletia.app.android.presentation.print.PosQPrintActivity
import com.calletia.app.android.util.AppConstant
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/**
 * Jobs: the basket, checkout of a digital order, the receipt print,
 * the basket detail and buying from a customer QR code, each from a logged-in start.
 */
@RunWith(RobolectricTestRunner::class)
class BasketCheckoutJobsTest {

    /**
     * Set by loggedInHome; stays null when a test fails before launching, and closeApp then does
     * nothing.
     */
    private var controller: ActivityController<MainActivity>? = null

    /** Ends the screen so its view models stop following the app-wide basket in the next test. */
    @After
    fun closeApp() {
        // The lifecycle is walked in Android's order, so a destroyed screen's observers let go of
        // BasketObject before the next test fills it.
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun basketShowsItemsAndFollowsQuantityAndRemoval() {
        val (activity, home) = loggedInHome()
        putInBasket(home, gift(101, 202), 2)
        val basket = basketScreen(activity)
        val rows = basket.binding.rvBasket
        AppTestSupport.waitUntil("one basket row") { rows.childCount == 1 }
        val row = { rows.getChildAt(0) }
        // Texts come in view order: title, buying price, the minus sign, the count and the plus
        // sign.
        assertEquals(listOf("PlayStation Store PlayStation \$25 \$25", "\$23.75", "−", "2", "+"), texts(row()))
        // The total is the buying price times the count: 2 × 23.75 = 47.5.
        assertEquals("\$ 47.5", basket.binding.tvTotalPrice.text.toString())

        row().findViewById<View>(R.id.tv_card_increase).performClick()
        AppTestSupport.waitUntil("count 3") { texts(row()).contains("3") }
        // One tap up gives 3 × 23.75 = 71.25; one tap down returns to 47.5.
        assertEquals("\$ 71.25", basket.binding.tvTotalPrice.text.toString())
        row().findViewById<View>(R.id.tv_card_decrease).performClick()
        AppTestSupport.waitUntil("count 2") { texts(row()).contains("2") }
        assertEquals("\$ 47.5", basket.binding.tvTotalPrice.text.toString())

        row().findViewById<View>(R.id.tv_card_remove).performClick()
        // Removing the only row empties the basket, and the screen closes itself, so the wait is
        // on the fragment leaving rather than on the row count.
        AppTestSupport.waitUntil("the emptied basket to close") { !basket.isAdded }
        assertTrue(BasketObject.subscribe().value!!.isEmpty())
    }

    @Test
    fun checkoutByPhoneWithRepeatedNumberAndPin() {
        val (activity, home) = loggedInHome()
        putInBasket(home, gift(101, 202), 2)
        val b = basketScreen(activity).binding
        AppTestSupport.waitUntil("the checkout ways") { b.bvCheckoutWithPhone.isShown }
        b.bvCheckoutWithPhone.performClick()
        AppTestSupport.waitUntil("the address field") { b.etPhoneOrEmail.isShown }
        // The phone way starts the field with "+1" already typed.
        assertEquals("+1", b.etPhoneOrEmail.text.toString())

        // A number without the leading plus is refused with the bad-format snackbar.
        submit(b.etPhoneOrEmail, b.bvSubmit, "2025550123")
        assertEquals(activity.getString(R.string.error_bad_format_phone_or_email), snackbarText(activity))
        // The first valid address only switches the button to confirm; the address must be typed a
        // second time.
        submit(b.etPhoneOrEmail, b.bvSubmit, "+12025550123")
        assertEquals(activity.getString(R.string.action_confirm), b.bvSubmit.text.toString())
        // A second address that differs from the first is refused with the mismatch snackbar.
        submit(b.etPhoneOrEmail, b.bvSubmit, "+12025550124")
        assertEquals(activity.getString(R.string.error_match_phone_or_email), snackbarText(activity))
        submit(b.etPhoneOrEmail, b.bvSubmit, "+12025550123")

        // The wrong PIN brings up a dialog, which must be dismissed with its positive button
        // before the right PIN is typed into a new PIN dialog.
        enterPin(activity, "9999")
        AppTestSupport.waitUntil("the wrong-PIN dialog") { shownDialogTitle() == activity.getString(R.string.incorrect_pincode_error) }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        enterPin(activity, "1234")

        AppTestSupport.waitUntil("the order's detail") { snackbarText(activity)?.startsWith("Order #") == true }
        // single() also proves the refused PIN created no order of its own.
        val order = AppTestSupport.backend.store().orders("seller").single()
        assertEquals("Order #${order["id"].asInt} was created and sent to +12025550123.", snackbarText(activity))
        assertEquals("+12025550123", order["phone"].asString)
        assertEquals(2, order["order_items"].asJsonArray[0].asJsonObject["item_count"].asInt)
        AppTestSupport.waitUntil("the emptied basket to close") { basketOrNull(activity) == null }
        assertTrue(BasketObject.subscribe().value!!.isEmpty())
        // The order history, read from the backend with the stored token, lists exactly this new
        // order.
        val history = JsonParser.parseString(get("api/v1/digital_card/orders/")).asJsonObject["results"].asJsonArray
        assertEquals(listOf(order["id"].asInt), history.map { it.asJsonObject["id"].asInt })
    }

    @Test
    fun shortBalanceIsPaidThroughTheOfferedExchange() {
        val (activity, home) = loggedInHome()
        putInBasket(home, gift(102, 205), 1)
        val b = basketScreen(activity).binding
        AppTestSupport.waitUntil("the checkout ways") { b.bvCheckoutWithEmail.isShown }
        b.bvCheckoutWithEmail.performClick()
        AppTestSupport.waitUntil("the address field") { b.etPhoneOrEmail.isShown }
        // An address without a dot in its domain is refused; the valid one is then typed twice,
        // the second time to confirm.
        submit(b.etPhoneOrEmail, b.bvSubmit, "buyer@example")
        assertEquals(activity.getString(R.string.error_bad_format_phone_or_email), snackbarText(activity))
        submit(b.etPhoneOrEmail, b.bvSubmit, "buyer@example.com")
        submit(b.etPhoneOrEmail, b.bvSubmit, "buyer@example.com")

        // The seller's balance is short for this gift, so the app offers a currency exchange in a
        // dialog naming both currencies and the rate.
        AppTestSupport.waitUntil("the exchange offer") { shownDialogMessage() != null }
        assertEquals("US Dollar (\$) to Euro (€)\nRate: 0.9", shownDialogMessage())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        enterPin(activity, "1234")

        AppTestSupport.waitUntil("the order's detail") { snackbarText(activity)?.startsWith("Order #") == true }
        val order = AppTestSupport.backend.store().orders("seller").single()
        assertEquals("buyer@example.com", order["email"].asString)
        val exchange = AppTestSupport.backend.store().exchanges().single()
        assertEquals(2, exchange["to_currency_data"].asJsonObject["id"].asInt)
        // After the exchange and the order, the test expects the seller's balance in currency 2 to
        // be zero.
        assertEquals(0.0, AppTestSupport.backend.store().balance("seller", 2), 0.001)
    }

    @Test
    fun printedOrderSendsItsBillToThePrinter() {
        val (activity, home) = loggedInHome()
        // The printer is stored before the basket opens, so the basket screen offers the print
        // way.
        setPrinter(AppConstant.PRINTER_STATUS.PRINTER_Q)
        putInBasket(home, gift(101, 201), 3)
        val b = basketScreen(activity).binding
        AppTestSupport.waitUntil("the print way") { b.bvCheckoutWithPrint.isShown }
        b.bvCheckoutWithPrint.performClick()
        enterPin(activity, "1234")

        AppTestSupport.waitUntil("the emptied basket to close") { basketOrNull(activity) == null }
        val order = AppTestSupport.backend.store().orders("seller").single()
        assertEquals(2, order["type"].asInt)
        // The print path does not print in place: it starts PosQPrintActivity with the Bill as a
        // parcelable extra.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PosQPrintActivity::class.java.name, started.component!!.className)
        val bill = started.getParcelableExtra<Bill>("key_extra_print_activity_bill")!!
        assertEquals(order["id"].asInt, bill.id)
        // The bill holds one item per card, so a count of 3 gives 3 items.
        assertEquals(3, bill.items!!.size)
        // The store logs each request as "METHOD path -> status"; the bill was fetched with a 200
        // answer.
        assertTrue(AppTestSupport.backend.store().requests().contains("POST /api/v1/digital_card/orders/${order["id"].asInt}/bill/ -> 200"))
    }

    @Test
    fun basketDetailListsTheBasketLines() {
        val (activity, home) = loggedInHome()
        putInBasket(home, gift(101, 202), 2)
        basketScreen(activity)
        // Nothing in the app opens the detail: it is reached through the navigator as hosted.
        home.navigator!!.gotoBasketDetail()
        // Assigned inside the wait's lambda, so the fragment found on the successful check is the
        // one used afterwards.
        var detail: BasketDetailFragment? = null
        AppTestSupport.waitUntil("the basket detail") {
            detail = AppTestSupport.fragments(activity.supportFragmentManager).filterIsInstance<BasketDetailFragment>()
                .firstOrNull { it.isResumed && it.binding.rvDetailBasket.childCount == 1 }
            detail != null
        }
        // A detail row shows the title with its count after "×", the buying price and the UPC.
        assertEquals(listOf("PlayStation Store PlayStation \$25 \$25 × 2", "Price: \$23.75", "UPC: 711719000129"),
            texts(detail!!.binding.rvDetailBasket.getChildAt(0)))
        // A drawable on the barcode image means the UPC was drawn as a barcode.
        assertNotNull(detail!!.binding.rvDetailBasket.getChildAt(0).findViewById<ImageView>(R.id.item_barcode_image_view).drawable)
        detail!!.binding.continueButton.performClick()
        AppTestSupport.waitUntil("back on the basket") { !detail!!.isAdded && basketOrNull(activity)?.isResumed == true }
    }

    @Test
    fun customerQrCodeFillsTheBasketAndChecksOut() {
        val (activity, home) = loggedInHome()
        // With CAMERA granted, tapping Scan opens the scanner straight away instead of asking for
        // the permission.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        // The slug names the seller's own catalogue; the code asks for two of product 101 at 25.
        scanCode(activity, home, """{"address":"+12025550199","address_type":3,"slug":"stand-in-shop",
            "products":[{"id":101,"price":25,"count":2}]}""")
        val b = basketScreen(activity).binding
        AppTestSupport.waitUntil("the scanned row") { b.rvBasket.childCount == 1 }
        // Scanned lines land in SuggestionBasketObject, whose rows show "Count: 2" instead of the
        // plus and minus controls.
        assertEquals(listOf("PlayStation Store \$25", "Count: 2", "\$23.75"), texts(b.rvBasket.getChildAt(0)))
        // The code's address and way are taken: the user only confirms.
        assertEquals("+12025550199", b.etPhoneOrEmail.text.toString())
        assertEquals(activity.getString(R.string.action_confirm), b.bvSubmit.text.toString())
        b.bvSubmit.performClick()
        enterPin(activity, "1234")

        AppTestSupport.waitUntil("the order's detail") { snackbarText(activity)?.startsWith("Order #") == true }
        val order = AppTestSupport.backend.store().orders("seller").single()
        assertEquals("Order #${order["id"].asInt} was created and sent to +12025550199.", snackbarText(activity))
        val item = order["order_items"].asJsonArray.single().asJsonObject
        assertEquals(101, item["product"].asJsonObject["id"].asInt)
        assertEquals(2, item["item_count"].asInt)
        // The unit price comes from the scanned code's price.
        assertEquals(25.0, item["unit_price"].asDouble, 0.001)
        AppTestSupport.waitUntil("the emptied basket to close") { basketOrNull(activity) == null }
        assertTrue(SuggestionBasketObject.subscribe().value!!.isEmpty())
    }

    @Test
    fun printingMoreThanFiveCardsIsRefusedWithItsReason() {
        val (activity, home) = loggedInHome()
        setPrinter(AppConstant.PRINTER_STATUS.PRINTER_V)
        // Six cards go past the limit of five named in the test's title.
        putInBasket(home, gift(101, 201), 6)
        val b = basketScreen(activity).binding
        AppTestSupport.waitUntil("the print way") { b.bvCheckoutWithPrint.isShown }
        b.bvCheckoutWithPrint.performClick()
        AppTestSupport.waitUntil("the refusal") { snackbarText(activity) == activity.getString(R.string.reached_out_basket_limit_error) }
        // The print way stays on screen and no order reaches the backend at all.
        assertTrue(b.bvCheckoutWithPrint.isShown)
        assertTrue(AppTestSupport.backend.store().orders().isEmpty())
    }

    @Test
    fun customerQrCodeOfAnotherCatalogueOrNotACodeIsRefused() {
        val (activity, home) = loggedInHome()
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        scanCode(activity, home, """{"address":"+12025550199","address_type":3,"slug":"other-shop",
            "products":[{"id":101,"price":25,"count":2}]}""")
        // The refusal names the foreign slug.
        AppTestSupport.waitUntil("the catalogue refusal") { snackbarText(activity) == activity.getString(R.string.catalog_not_belong_to_you, "other-shop") }
        // Text that is not a customer code at all gives the invalid-code message.
        scanCode(activity, home, "not a customer code")
        AppTestSupport.waitUntil("the invalid-code message") { snackbarText(activity) == activity.getString(R.string.qr_code_not_valid) }
        assertNull(basketOrNull(activity))
        // Both refusals come before any lookup of product 101 on the backend.
        assertTrue(AppTestSupport.backend.store().requests().none { it.startsWith("GET /api/v1/cards/products/101/") })
    }

    // ------------------------------------------------------------------ helpers

    private fun loggedInHome(): Pair<MainActivity, HomeFragment> {
        // Both baskets are app-wide objects that survive from one test to the next, so each launch
        // starts them empty.
        SuggestionBasketObject.clearBasket()
        BasketObject.clearBasket()
        controller = AppTestSupport.launch("seller")
        val activity = controller!!.get()
        var home: HomeFragment? = null
        // The navigator is needed as well as a resumed home, because putInBasket and the detail
        // test go through it.
        AppTestSupport.waitUntil("the home screen") {
            home = AppTestSupport.fragments(activity.supportFragmentManager).filterIsInstance<HomeFragment>()
                .firstOrNull { it.isResumed && it.navigator != null }
            home != null
        }
        return activity to home!!
    }

    /** A catalogue row as the product list makes it: the product with one of its suggestions chosen. */
    private fun gift(productId: Int, suggestionId: Int): EGift {
        // Goes through get, which sends the token that launch stored, so it only works after
        // loggedInHome.
        val gift = Gson().fromJson(get("api/v1/cards/products/$productId/"), EGift::class.java)
        // first throws when the product has no suggestion with this id, which fails the test at
        // once.
        val suggestion = gift.suggestions!!.first { it.id == suggestionId }
        // The chosen suggestion's fields are laid over a copy of the product; a missing price fix
        // falls back to the product's own, and a missing card count becomes 0.
        return gift.copy().apply {
            this.suggestionId = suggestion.id
            suggestionTitle = suggestion.title
            suggestionUpc = suggestion.upc
            suggestionPriceFix = suggestion.priceFix ?: gift.priceFix
            showingPrice = suggestion.showingPrice
            availableCardsText = suggestion.availableCardsText
            availableCards = suggestion.availableCards ?: 0
            price = suggestion.price
            canWritePrice = false
            showBuyingPrice = true
        }
    }

    /** What AddToCardDialog's checkout does: AddToCardViewModel.addToCard, then navigator.gotoBasket(). */
    private fun putInBasket(home: HomeFragment, gift: EGift, count: Int) {
        SuggestionBasketObject.clearBasket()
        BasketObject.clearBasket()
        // Only BasketObject gets the gift; the suggestion basket is left empty, so the basket
        // screen shows ordinary rows.
        BasketObject.addToCard(gift, count)
        home.navigator!!.gotoBasket()
    }

    private fun basketScreen(activity: MainActivity): BasketFragment {
        var basket: BasketFragment? = null
        AppTestSupport.waitUntil("the basket screen") {
            // Takes the first resumed BasketFragment found in any fragment manager, nested ones
            // included.
            basket = AppTestSupport.fragments(activity.supportFragmentManager).filterIsInstance<BasketFragment>()
                .firstOrNull { it.isResumed }
            basket != null
        }
        return basket!!
    }

    /** Taps Scan and returns [text] from the scanner as it would, as the scanned code. */
    private fun scanCode(activity: MainActivity, home: HomeFragment, text: String) {
        home.requireView().findViewById<View>(R.id.action_scan).performClick()
        // Idling runs the click's posted work, so the scanner's start is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val scan = shadowOf(activity).nextStartedActivityForResult
        assertEquals(BarcodeScannerPortrait::class.java.name, scan.intent.component!!.className)
        // The scan must be started in QR mode.
        assertTrue(scan.intent.getBooleanExtra("is QR", false))
        // Delivers the scanner's answer as RESULT_OK with the code under the "text" extra.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("text", text))
    }

    /** What Settings stores for the chosen printer. */
    private fun setPrinter(status: AppConstant.PRINTER_STATUS) {
        // commit writes at once, so the basket screen reads this printer when it opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_pref", Context.MODE_PRIVATE).edit()
            .putInt("printer_status", status.value).commit()
    }

    /** Types [text] into the address field and taps submit. */
    private fun submit(field: EditText, button: View, text: String) {
        field.setText(text)
        button.performClick()
        // Idling runs the work the tap posted, so the snackbar or the new button text is there
        // before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits for the PIN dialog and types [pin] into it. */
    private fun enterPin(activity: MainActivity, pin: String) {
        AppTestSupport.waitUntil("the PIN dialog") { pinDialog(activity) != null }
        // Only the PIN field's text is set and the looper idled; no button is tapped.
        pinDialog(activity)!!.requireView().findViewById<EditText>(R.id.et_old_pin).setText(pin)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Null unless the latest dialog is an AlertDialog still showing, so a dismissed dialog is
     * never read.
     */
    private fun shownDialogMessage(): String? = (ShadowDialog.getLatestDialog() as? AlertDialog)
        ?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun shownDialogTitle(): String? = (ShadowDialog.getLatestDialog() as? AlertDialog)
        ?.takeIf { it.isShowing }?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString()

    /**
     * Matches a BasketFragment in any state, so null means it has been removed, not just paused.
     */
    private fun basketOrNull(activity: MainActivity): BasketFragment? =
        AppTestSupport.fragments(activity.supportFragmentManager).filterIsInstance<BasketFragment>().firstOrNull()

    /** A GET on the stand-in backend with the logged-in user's token. */
    private fun get(path: String): String {
        val context = RuntimeEnvironment.getApplication()
        val token = context.getSharedPreferences("user_pref", Context.MODE_PRIVATE).getString("TKN", "")
        val conn = URL(AppTestSupport.backend.baseUrl() + path).openConnection() as HttpURLConnection
        conn.setRequestProperty("Authorization", "Bearer $token")
        // HttpURLConnection throws on an error status, which fails the test instead of returning a
        // body.
        return conn.inputStream.reader().readText()
    }

    /**
     * Only a resumed PIN dialog counts, so the wait in enterPin ends once the dialog is ready for
     * input.
     */
    private fun pinDialog(activity: MainActivity): PinCodeDialog? =
        AppTestSupport.fragments(activity.supportFragmentManager).filterIsInstance<PinCodeDialog>()
            .firstOrNull { it.isResumed }

    /** The text of the latest snackbar, if any. */
    private fun snackbarText(activity: MainActivity): String? {
        val found = mutableListOf<String>()
        fun walk(v: View) {
            if (v.id == com.google.android.material.R.id.snackbar_text && v is TextView) found.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        // Depth-first order puts the newest snackbar last; null when none is on screen.
        return found.lastOrNull()
    }

    private fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            // A view that is not visible is skipped with all its children, so hidden rows and
            // controls never enter the list.
            if (v.visibility != View.VISIBLE) return
            // Blank texts are left out, so empty labels do not shift the positions the tests
            // compare.
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }
}
