/*
 * Drives the app's Orders screens under Robolectric against the HTTP backend that AppTestSupport
 * runs. Each test launches the app as a named user and creates orders or card transactions
 * directly through the backend's API, using the token the app saved. It then opens the Orders tab
 * and reads what the lists, detail, dialogs and snackbars show. The helpers poll through
 * AppTestSupport.waitUntil instead of relying on timing, and they read a row by flattening its
 * visible text views in layout order. Request checks read the backend's request log and match each
 * entry by its prefix and by the status at its end.
 */
package com.calletia.app.android

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calletia.app.android.presentation.MainActivity
import com.calletia.app.android.presentation.cryptolist.CryptoListFragment
import com.calletia.app.android.presentation.historical.HistoricalFragment
import com.calletia.app.android.presentation.history.HistoryFragment
import com.calletia.app.android.presentation.home.HomeFragment
import com.calletia.app.android.presentation.order.OrderFragment
import com.calletia.app.android.presentation.order.detail.OrderDetailFragment
import com.calletia.app.android.presentation.order.resend.ResendCardDialog
import com.calletia.app.android.presentation.ticket.TicketDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL

/**
 * Jobs: the Orders hub, the digital orders list, an order's detail, resending an
 * order's codes, the physical card transactions and the help (ticket) page. The orders and
 * transactions the lists show are created through the stand-in's HTTP API, as the app's purchase
 * and activation screens would. The screen is a common phone's, so a list shows several rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class OrdersHistoryJobsTest {

    @Test
    fun ordersTabOpensHubWithItsThreeLists() {
        // openOrders waits for the home screen and for the account before it switches to Orders,
        // so the hub's lists load for this user.
        val activity = openOrders("seller")
        val hub = waitFor<HistoricalFragment>(activity)
        val tabs = hub.requireView().findViewById<TabLayout>(R.id.tab_layout)
        // The tab labels are read in index order, so a reordered tab fails here as well as a
        // renamed one.
        assertEquals(listOf("E-gift", "Activate", "Crypto"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The first tab's list appears without a tab change; the other two appear only once their
        // tab is selected.
        waitFor<OrderFragment>(activity)
        tabs.getTabAt(1)!!.select()
        waitFor<HistoryFragment>(activity)
        tabs.getTabAt(2)!!.select()
        waitFor<CryptoListFragment>(activity)
        // The trailing space after each path makes a request with any other path, such as one with
        // an extra query, not count; each entry must also end with a 200 status.
        AppTestSupport.waitUntil("the three lists' requests") {
            val requests = AppTestSupport.backend.store().requests()
            listOf("GET /api/v1/digital_card/orders/ ", "GET /api/v1/cards/transactions/ ", "GET /api/v1/crypto_market/crypto_orders/?currency=1 ")
                .all { path -> requests.any { it.startsWith(path) && it.endsWith("200") } }
        }
    }

    @Test
    fun digitalOrdersListShowsRowsPagesAndRefreshes() {
        val activity = AppTestSupport.launch("seller").get()
        waitFor<HomeFragment>(activity)
        // Twenty plain orders plus the pre-order below make 21, one more than the first page's 20
        // rows, so the scroll further down has to load a second page.
        repeat(20) { order(10.0, email = "buyer@example.com") }
        val pending = order(100.0, product = 103, phone = "+15550001", preOrder = true)
        selectOrdersTab(activity)
        // The list is newest first: the pre-order placed last is row 0, and the plain order placed
        // just before it is row 1, expected as pending minus one.
        val list = rows(waitFor<OrderFragment>(activity).requireView(), R.id.rv_eOrder, 20)

        val top = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The expected totals are what the list shows, which differ from the prices posted: 100.0
        // shows as $98 here and 10.0 as $9.5 below.
        assertEquals(listOf("Order #$pending", "Total: $98", "Phone: +15550001"), texts(top).take(3))
        // A pre-order's button reads Pending and stays disabled; a finished order's button reads
        // Resend and is enabled.
        assertEquals("Pending", top.findViewById<TextView>(R.id.bt_resend).text.toString())
        assertFalse(top.findViewById<View>(R.id.bt_resend).isEnabled)
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(listOf("Order #${pending - 1}", "Total: $9.5", "E-mail: buyer@example.com"), texts(second).take(3))
        // Only the prefix is checked, because the time text depends on when the order was placed.
        assertTrue(texts(second)[3].startsWith("Time: "))
        assertEquals("Resend", second.findViewById<TextView>(R.id.bt_resend).text.toString())
        assertTrue(second.findViewById<View>(R.id.bt_resend).isEnabled)

        // Reaching 21 rows means the second page, which holds the single oldest order, was
        // appended to the first.
        scrollToEnd(list, 21)
        assertTrue(AppTestSupport.backend.store().requests().any { it.contains("/digital_card/orders/?limit=20&offset=20 -> 200") })
        // The order placed first is the last row, so the first order created here is #1001.
        assertEquals("Order #1001", texts(list.findViewHolderForAdapterPosition(20)!!.itemView)[0])
        // Scrolling on at the end finds no further page; the refresh below still starts from the first.
        list.scrollBy(0, -40)
        list.scrollBy(0, 20)

        // This order is placed after both pages have loaded, so only a refresh that reloads from
        // offset 0 can put it on top.
        val newest = order(25.0, email = "buyer@example.com")
        // The list's grandparent in the layout is the SwipeRefreshLayout; changing that nesting
        // breaks this cast.
        pullToRefresh(activity.findViewById<ViewGroup>(R.id.rv_eOrder).parent.parent as SwipeRefreshLayout)
        AppTestSupport.waitUntil("the reloaded first page") {
            // After the refresh the adapter holds one page again (20 rows, not the 21 already
            // loaded plus one) with the new order as row 0.
            list.adapter!!.itemCount == 20 && list.findViewHolderForAdapterPosition(0)?.itemView?.let { texts(it)[0] } == "Order #$newest"
        }
    }

    @Test
    fun detailsShowsTheOrdersHeaderAndItems() {
        val activity = AppTestSupport.launch("seller").get()
        waitFor<HomeFragment>(activity)
        val id = order(25.0, count = 2, email = "buyer@example.com")
        selectOrdersTab(activity)
        val list = rows(waitFor<OrderFragment>(activity).requireView(), R.id.rv_eOrder, 1)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.bt_details).performClick()
        val detail = waitFor<OrderDetailFragment>(activity)
        val header = texts(detail.requireView())
        // containsAll lets the header hold other texts, such as the time, in any order; the full
        // list is printed on failure.
        assertTrue(header.toString(), header.containsAll(listOf("Order #$id", "E-mail: buyer@example.com", "Total: $47.5")))
        val items = rows(detail.requireView(), R.id.rv_order_items, 1)
        // The item row reads name, unit price, count and line total: $23.75 × 2 = $47.5, the same
        // figure as the header's total.
        assertEquals(listOf("PlayStation Store 5% $25", "$23.75", "2", "$47.5"), texts(items.getChildAt(0)))
    }

    @Test
    fun resendFromRowAsksForTheRecipientAndSendsToAdmin() {
        val activity = AppTestSupport.launch("seller").get()
        waitFor<HomeFragment>(activity)
        val id = order(10.0, email = "buyer@example.com")
        selectOrdersTab(activity)
        val list = rows(waitFor<OrderFragment>(activity).requireView(), R.id.rv_eOrder, 1)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.bt_resend).performClick()
        val dialog = waitFor<ResendCardDialog>(activity).requireView()
        // The seller account has no sub-user, so the dialog offers only the account's e-mail
        // (tvAdmin) and the order's contact (tvMe), and the sub-user choice is hidden.
        assertEquals("seller@example.com", dialog.findViewById<TextView>(R.id.tvAdmin).text.toString())
        assertEquals("buyer@example.com", dialog.findViewById<TextView>(R.id.tvMe).text.toString())
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.tvSubUser).visibility)
        dialog.findViewById<View>(R.id.tvAdmin).performClick()
        assertEquals("Order #$id was sent again to seller@example.com.", snackbar(activity))
        // The backend counts resends per order in the order's resend field.
        assertEquals(1, AppTestSupport.backend.store().orders("seller")[0].get("resend").asInt)
    }

    @Test
    fun resendFromDetailToOwnContactAndSubUser() {
        // The twostep account has a sub-user, so its dialog shows the third choice that the
        // seller's dialog hides.
        val activity = AppTestSupport.launch("twostep").get()
        waitFor<HomeFragment>(activity)
        // Only a phone number is given, so that number is what the dialog offers as the order's
        // contact.
        val id = order(10.0, phone = "+15550002")
        selectOrdersTab(activity)
        val list = rows(waitFor<OrderFragment>(activity).requireView(), R.id.rv_eOrder, 1)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.bt_details).performClick()
        val detail = waitFor<OrderDetailFragment>(activity)
        detail.requireView().findViewById<View>(R.id.bt_resend).performClick()
        var dialog = waitFor<ResendCardDialog>(activity).requireView()
        assertEquals("+15550002", dialog.findViewById<TextView>(R.id.tvMe).text.toString())
        dialog.findViewById<View>(R.id.tvMe).performClick()
        assertEquals("Order #$id was sent again to +15550002.", snackbar(activity))
        // The dialog is opened a second time from the same detail screen; waitFor returns the
        // newest instance.
        detail.requireView().findViewById<View>(R.id.bt_resend).performClick()
        dialog = waitFor<ResendCardDialog>(activity).requireView()
        assertEquals("sub@example.com", dialog.findViewById<TextView>(R.id.tvSubUser).text.toString())
        dialog.findViewById<View>(R.id.tvSubUser).performClick()
        assertEquals("Order #$id was sent again to sub@example.com.", snackbar(activity))
        // The resend to the phone and the resend to the sub-user both count on the same order.
        assertEquals(2, AppTestSupport.backend.store().orders("twostep")[0].get("resend").asInt)
    }

    @Test
    fun cardTransactionsListShowsRowsAndPages() {
        val activity = AppTestSupport.launch("seller").get()
        waitFor<HomeFragment>(activity)
        // The 20 activations use serials 1000000001 to 1000000020; deactivating the first adds a
        // 21st transaction, which is why paging ends at 21 rows.
        for (n in 1..20) api("POST", "api/v1/cards/transactions/activate/", """{"serial":"${1000000000 + n}","pin":"1234","price":20}""")
        api("GET", "api/v1/cards/deactivate/?serial_number=1000000001", null)
        selectOrdersTab(activity)
        waitFor<HistoricalFragment>(activity).requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        val list = rows(waitFor<HistoryFragment>(activity).requireView(), R.id.rv_history, 20)

        val top = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The newest entry, the deactivation, heads the list and its status is shown in red; the
        // activation below it is shown in green.
        assertEquals(listOf("Order #5021", "Serial range: 1000000001", "Product: Prepaid Visa (physical) $20", "Status: Deactivated"),
            texts(top).take(4))
        assertTrue(texts(top)[4].startsWith("Time: "))
        assertEquals("Price: $ -20.4, count: 1", texts(top)[5])
        assertEquals(ContextCompat.getColor(activity, android.R.color.holo_red_dark),
            top.findViewById<TextView>(R.id.tv_history_status).currentTextColor)
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Status: Activated", texts(second)[3])
        assertEquals(ContextCompat.getColor(activity, android.R.color.holo_green_dark),
            second.findViewById<TextView>(R.id.tv_history_status).currentTextColor)

        scrollToEnd(list, 21)
        // The second page is fetched at offset 20, the size of the first page.
        assertTrue(AppTestSupport.backend.store().requests().any { it.contains("/cards/transactions/?limit=20&offset=20 -> 200") })
        // After the last page a refresh loads the first page again.
        pullToRefresh(waitFor<HistoryFragment>(activity).requireView().findViewById(R.id.refresh_layout))
        // A refresh after paging shows only the first page again: 20 rows, not 21.
        AppTestSupport.waitUntil("the reloaded first page") { list.adapter!!.itemCount == 20 }
    }

    @Test
    fun helpOpensTheTicketPageForTheOrder() {
        val activity = AppTestSupport.launch("seller").get()
        waitFor<HomeFragment>(activity)
        val id = order(10.0, email = "buyer@example.com")
        // The activation answer carries the transaction id, which the help link for that row must
        // carry as its order.
        val tx = api("POST", "api/v1/cards/transactions/activate/", """{"serial":"1000000001","pin":"1234","price":20}""").get("transaction_id").asInt
        selectOrdersTab(activity)
        val orders = rows(waitFor<OrderFragment>(activity).requireView(), R.id.rv_eOrder, 1)
        orders.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.help_button).performClick()
        // The order's link holds the user's name and e-mail URL-encoded (space as %20, @ as %40)
        // and the order id; the card transaction below opens a different host.
        assertEquals("https://support-panel.example/ticket?name=Sam%20Seller&email=seller%40example.com&order=$id", ticketUrl(activity))

        // The dialog is closed so the hub's tabs can be used and the next ticketUrl reads the new
        // dialog.
        waitFor<TicketDialog>(activity).dismiss()
        waitFor<HistoricalFragment>(activity).requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        val history = rows(waitFor<HistoryFragment>(activity).requireView(), R.id.rv_history, 1)
        history.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.help_button).performClick()
        assertEquals("https://support.example/ticket?name=Sam%20Seller&email=seller%40example.com&order=$tx", ticketUrl(activity))
    }

    // ---------------------------------------------------------------- helpers

    private fun openOrders(user: String): MainActivity {
        val activity = AppTestSupport.launch(user).get()
        waitFor<HomeFragment>(activity)
        selectOrdersTab(activity)
        return activity
    }

    private fun selectOrdersTab(activity: MainActivity) {
        AppTestSupport.waitForAccount(activity)
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_history
    }

    /** Places a digital order as the basket's checkout would; returns its id. */
    private fun order(price: Double, product: Int = 101, count: Int = 1, email: String? = null, phone: String? = null,
                      preOrder: Boolean = false): Int {
        // The body mirrors a checkout: one item line with product, count, price and pre-order
        // flag, plus PIN, call method 2 and whichever contact is given; Gson's addProperty writes
        // a JSON null for the contact left out.
        val body = JsonObject().apply {
            add("order_items", JsonParser.parseString(
                """[{"product_id":$product,"item_count":$count,"product_price":$price,"pre_order":$preOrder}]"""))
            addProperty("pin", "1234")
            addProperty("call_method", 2)
            addProperty("email", email)
            addProperty("phone", phone)
        }
        // The returned order_id is the number the rows show as Order #id.
        return api("POST", "api/v1/digital_card/orders/", body.toString()).get("order_id").asInt
    }

    private fun api(method: String, path: String, body: String?): JsonObject {
        // The app's saved TKN token is used, so the orders belong to the user the app shows.
        val token = RuntimeEnvironment.getApplication().getSharedPreferences("user_pref", Context.MODE_PRIVATE).getString("TKN", "")
        val c = URL(AppTestSupport.backend.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Authorization", "Bearer $token")
        if (body != null) {
            c.setRequestProperty("Content-Type", "application/json")
            c.doOutput = true
            // The body and content type are set only for calls that send one; the GET deactivation
            // sends neither.
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        // Any status of 400 or above fails the test with the method, path and code in the message;
        // the answer must parse as a JSON object.
        assertTrue("$method $path -> ${c.responseCode}", c.responseCode < 400)
        return JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
    }

    private fun rows(root: View, listId: Int, count: Int): RecyclerView {
        val list = root.findViewById<RecyclerView>(listId)
        // Waits for the exact row count and for at least one laid-out child, so
        // findViewHolderForAdapterPosition(0) can succeed right after.
        AppTestSupport.waitUntil("$count rows") { list.adapter?.itemCount == count && list.childCount > 0 }
        return list
    }

    /** Scrolls down as a finger would, in small steps, until the list holds [count] rows. */
    private fun scrollToEnd(list: RecyclerView, count: Int) {
        AppTestSupport.waitUntil("$count rows after scrolling") {
            // Each poll scrolls 30 pixels, so reaching the end triggers the next page's load as a
            // finger would; polling stops once the adapter holds count rows.
            list.scrollBy(0, 30)
            list.adapter!!.itemCount == count
        }
        // Jumping to the last position and waiting for its holder ensures that row is bound before
        // it is read.
        list.scrollToPosition(count - 1)
        AppTestSupport.waitUntil("the last row") { list.findViewHolderForAdapterPosition(count - 1) != null }
    }

    private fun pullToRefresh(layout: SwipeRefreshLayout) {
        // The refresh listener is private, so it is read by reflection; setting isRefreshing does
        // not call the listener, so the listener is called directly after the spinner is shown, as
        // a pull gesture would.
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        layout.isRefreshing = true
        (field.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    private fun snackbar(activity: MainActivity): String {
        var text = ""
        AppTestSupport.waitUntil("a snackbar") {
            // The snackbar sits in the window, outside any fragment, so it is looked up from the
            // decor view; a missing view reads as empty.
            text = activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString().orEmpty()
            text.isNotEmpty() && !text.isBlank()
        }
        val shown = text
        // The snackbar stays until OK; dismiss it so a later one is read fresh.
        (activity.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_action))?.performClick()
        // Waiting for the text view to leave the window keeps the next call from reading this
        // message again.
        AppTestSupport.waitUntil("the snackbar to close") {
            activity.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_text) == null
        }
        return shown
    }

    private fun ticketUrl(activity: MainActivity): String {
        val dialog = waitFor<TicketDialog>(activity)
        val web = dialog.requireView().findViewById<WebView>(R.id.wv_sign_up)
        return shadowOf(web).lastLoadedUrl
    }

    private inline fun <reified T : Fragment> waitFor(activity: MainActivity): T {
        AppTestSupport.waitUntil(T::class.java.simpleName) {
            // The wait needs a resumed fragment of the type with a view; the one returned is the
            // last fragment of that type with a view, so a reopened dialog yields its newest
            // instance.
            AppTestSupport.fragments(activity.supportFragmentManager).any { it is T && it.view != null && it.isResumed }
        }
        return AppTestSupport.fragments(activity.supportFragmentManager).last { it is T && it.view != null } as T
    }

    private fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        // An invisible or gone view adds nothing, including its children, and blank texts are
        // skipped; the rest come in depth-first layout order, which the tests' indexes rely on.
        if (view.visibility != View.VISIBLE) return out
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) out.addAll(texts(view.getChildAt(i)))
        return out
    }
}
