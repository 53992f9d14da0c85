/*
 * Runs MainActivity end to end under Robolectric against a backend store prepared for the user
 * seller, checking home, catalogue, favourite, search, description and basket behaviour through
 * the real views. launch() prepares the store, lets a test change it through adjust before
 * anything starts, creates the package's content providers and starts the launcher intent, keeping
 * the controller in app so closeApp can tear it down. Screens are found through top(), which
 * descends into HomeFragment's child fragments, and rows are read as the visible texts that
 * texts() collects. Loading is asynchronous, so every step waits with AppTestSupport.waitUntil,
 * and rowWith scrolls inside that wait.
 */
package com.calletia.app.android

import android.app.AlertDialog
import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import backend.Store
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog as CompatAlertDialog
import androidx.appcompat.content.res.AppCompatResources
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.calletia.app.android.presentation.MainActivity
import com.calletia.app.android.presentation.addcard.AddToCardDialog
import com.calletia.app.android.presentation.addcard.descriptions.DescriptionDialog
import com.calletia.app.android.presentation.base.BasketObject
import com.calletia.app.android.presentation.base.InitialObject
import com.calletia.app.android.presentation.basket.BasketFragment
import com.calletia.app.android.presentation.ehome.category.CategoryFragment
import com.calletia.app.android.presentation.ehome.product.EProductFragment
import com.calletia.app.android.presentation.home.HomeFragment
import com.calletia.app.android.presentation.login.LoginFragment
import com.calletia.app.android.presentation.search.EGiftSearchFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/**
 * Jobs from a logged-in start: the home shell, the catalogue region, categories, products,
 * favourites, search, a product's description and putting an e-gift in the basket.
 */
@RunWith(RobolectricTestRunner::class)
class HomeCatalogueJobsTest {

    private var app: ActivityController<MainActivity>? = null
    /**
     * A getter, read afresh on each use rather than cached.
     */
    private val store get() = AppTestSupport.backend.store()

    @After
    fun closeApp() {
        // The ?. chain does nothing when no activity was launched.
        app?.pause()?.stop()?.destroy()
    }

    /** The account is loaded, every tab is offered, e-home is open and the balance strip shows. */
    @Test
    fun homeLoadsAccountAndShowsTabsAndBalances() {
        val activity = startHome()
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // Only menu items left visible are listed, in menu order.
        assertEquals(listOf("E-gift", "Crypto", "Activate", "Scan", "Orders"), visibleTabs(nav))
        assertEquals(R.id.action_Ehome, nav.selectedItemId)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.group_balance).visibility)
        // The two balances as the shared InitialObject holds them after the initial load.
        assertEquals(listOf(500.0, 20.0), InitialObject.subscribe().value!!.profile!!.balances!!.map { it.balance })
        assertTrue(store.requests().any { it.startsWith("GET /api/v1/customers/initial/") })
    }

    /** Panel permissions with action 2 hide their tabs; the first tab left opens. */
    @Test
    fun panelPermissionsHideTheirTabs() {
        // The permissions are set on the store before launch, so the app's first requests already
        // see them.
        val activity = launch { setPanelPermissions("seller", """[{"permission_type": 1, "action": 2}, {"permission_type": 2, "action": 1}]""") }
        waitFor<HomeFragment>(activity)
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // The tabs change only after the response is handled, hence the wait; E-gift and Scan
        // disappear and the first remaining tab, Crypto, is selected.
        AppTestSupport.waitUntil("the e-home tab hidden") { visibleTabs(nav) == listOf("Crypto", "Activate", "Orders") }
        assertEquals(R.id.action_crypto, nav.selectedItemId)
        // With the e-gift tab hidden, the search icon is hidden as well.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.iv_search).visibility)
    }

    /** A sub-user who may order nothing is sent back to login with the no-permission message. */
    @Test
    fun subUserWithoutRightsGoesBackToLogin() {
        val activity = launch {
            // All three can_order flags are false.
            setSubUser("seller", """{"id": 9, "name": "Nobody", "can_order_crypto": false, "can_order_digital": false, "can_order_physical": false}""")
        }
        waitFor<HomeFragment>(activity)
        // HomeFragment is reached first; the wait goes on until LoginFragment is on top.
        AppTestSupport.waitUntil("the login screen") { top(activity) is LoginFragment }
        val message = activity.getString(R.string.permission_error_message)
        AppTestSupport.waitUntil("the no-permission message") {
            // The latest dialog may be null or an older one, so it must be showing and contain the
            // message.
            val shown = ShadowDialog.getLatestDialog()
            shown != null && shown.isShowing && texts(shown.window!!.decorView).contains(message)
        }
        // Exactly one LoginFragment must exist, not a stacked duplicate.
        assertEquals(1, AppTestSupport.fragments(activity.supportFragmentManager).count { it is LoginFragment })
    }

    /** The region card lists the server's regions after "All"; the choice is stored and reloads the categories. */
    @Test
    fun regionChoiceFiltersCategories() {
        val activity = startHome()
        // Before any region is chosen, all three top categories are listed.
        assertEquals(listOf("Gaming", "Shopping", "Mobile top-up"), categoryNames(activity))
        activity.findViewById<View>(R.id.region_cardView).performClick()
        AppTestSupport.waitUntil("the region list") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        val list = dialog.listView
        // Each row is made by asking the adapter for its view, so every entry is read whether or
        // not it is on screen.
        val names = (0 until list.adapter.count).map {
            list.adapter.getView(it, null, list).findViewById<TextView>(R.id.item_name).text.toString()
        }
        assertEquals(listOf(activity.getString(R.string.all), "United States", "Germany"), names)
        // Index 2 is the third entry: after All and United States comes Germany.
        shadowOf(dialog).clickOnItem(2)
        AppTestSupport.waitUntil("the categories of Germany") { categoryNames(activity) == listOf("Gaming") }
        val pref = activity.getSharedPreferences("user_pref", Context.MODE_PRIVATE)
        // The chosen region's id and logo are kept in user_pref.
        assertEquals(2, pref.getInt("region_id", -1))
        assertTrue(pref.getString("region_logo", "")!!.endsWith("static/de.png"))
        // The categories are requested again with region=2.
        assertTrue(store.requests().any { it.startsWith("GET /api/v1/cards/categories/") && it.contains("region=2") })
    }

    /** A category with children opens the nested list; a leaf opens its products. */
    @Test
    fun categoriesOpenNestedListsAndProducts() {
        val activity = startHome()
        // Gaming has children, so its click opens another category list with them.
        clickRow(list(top(activity)!!, R.id.rv_e_category), "Gaming")
        AppTestSupport.waitUntil("the nested categories") { categoryNames(activity) == listOf("PlayStation", "Xbox") }
        clickRow(list(top(activity)!!, R.id.rv_e_category), "PlayStation")
        // PlayStation is a leaf, so its click opens its product list.
        AppTestSupport.waitUntil("the products of PlayStation") { productTexts(activity).any { it.contains("PlayStation \$25") } }
        assertTrue(store.requests().any { it.startsWith("GET /api/v1/cards/products/") && it.contains("category=11") })
    }

    /** The product list loads the next page when scrolled to its end. */
    @Test
    fun productsPageThroughTheCategory() {
        // With Amazon also in PlayStation's category and a page size of 1, Amazon only arrives on
        // a later page.
        val activity = startHome { setProductCategories(103, 11); setPageSize(1) }
        val products = openProducts(activity, "Gaming", "PlayStation")
        assertFalse(productTexts(activity).any { it.contains("Amazon") })
        val rv = list(products, R.id.rv_eGift)
        AppTestSupport.waitUntil("the second page") {
            // Each pass scrolls 40 pixels until the list reaches its end and loads the next page,
            // requested with offset=1.
            rv.scrollBy(0, 40)
            productTexts(activity).any { it.contains("Amazon \$25") }
        }
        assertTrue(store.requests().any { it.startsWith("GET /api/v1/cards/products/") && it.contains("offset=1") })
    }

    /** A category whose product page comes back empty (its product moved away meanwhile) shows the no-result view. */
    @Test
    fun emptyProductPageShowsNoResult() {
        val activity = startHome()
        // Changed after home has loaded, so PlayStation is still listed but its product page comes
        // back empty.
        store.setProductCategories(101, 2)
        val products = openProducts(activity, "Gaming", "PlayStation")
        AppTestSupport.waitUntil("the no-result view") {
            products.requireView().findViewById<View>(R.id.tv_no_result).visibility == View.VISIBLE
        }
    }

    /** The heart marks a suggestion favourite; the favourite list shows just it; the heart there removes it. */
    @Test
    fun heartMarksFavouritesAndFavouriteListShowsThem() {
        val activity = startHome()
        val products = openProducts(activity, "Gaming", "PlayStation")
        val row = rowWith(list(products, R.id.rv_eGift), "PlayStation \$25")
        // The click posts to the favourite endpoint of suggestion 202.
        row.findViewById<View>(R.id.iv_favourite).performClick()
        AppTestSupport.waitUntil("the favourite stored and its heart red") {
            // The row is looked up afresh on each pass, since the list may rebind its views after
            // the change.
            store.favourites("seller") == setOf(202) && heart(rowWith(list(products, R.id.rv_eGift), "PlayStation \$25")) == R.drawable.ic_bookmark_red
        }
        // Rows not marked keep the plain heart.
        assertEquals(R.drawable.ic_bookmark, heart(rowWith(list(products, R.id.rv_eGift), "PlayStation \$10")))
        assertTrue(store.requests().any { it.startsWith("POST /api/v1/cards/suggestions/202/favorite/") })

        // Back returns from the products to the category screen, which holds the favourite button.
        activity.onBackPressed()
        AppTestSupport.waitUntil("the categories again") { top(activity) is CategoryFragment }
        top(activity)!!.requireView().findViewById<View>(R.id.favorite_button).performClick()
        AppTestSupport.waitUntil("the favourite list") { top(activity) is EProductFragment && productTexts(activity).isNotEmpty() }
        // Only the one favourite is listed.
        assertEquals(1, list(top(activity)!!, R.id.rv_eGift).childCount)
        val favourite = rowWith(list(top(activity)!!, R.id.rv_eGift), "PlayStation \$25")
        favourite.findViewById<View>(R.id.iv_favourite).performClick()
        // Removing the last favourite must empty both the store and the list.
        AppTestSupport.waitUntil("the favourite removed") {
            store.favourites("seller").isEmpty() && list(top(activity)!!, R.id.rv_eGift).childCount == 0
        }
    }

    /** Typed text lists the server's matches; text without a match shows the no-result view. */
    @Test
    fun searchListsMatchesOrNoResult() {
        val activity = startHome()
        activity.findViewById<View>(R.id.iv_search).performClick()
        val search = waitFor<EGiftSearchFragment>(activity)
        val field = search.requireView().findViewById<EditText>(R.id.sv_search)
        field.setText("xbox")
        // The search runs on the keyboard's search action, fired here by hand after the text is
        // set.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val rv = list(search, R.id.rv_eGift)
        AppTestSupport.waitUntil("the matches") { texts(rv).any { it.contains("Xbox €25") } }
        assertFalse(texts(rv).any { it.contains("PlayStation") })
        assertTrue(store.requests().any { it.startsWith("GET /api/v1/cards/products/") && it.contains("search=xbox") })
        field.setText("no such card")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppTestSupport.waitUntil("the no-result view") {
            // Both must hold: the no-result view shows and the earlier matches are gone.
            search.requireView().findViewById<View>(R.id.tv_no_result).visibility == View.VISIBLE && rv.childCount == 0
        }
    }

    /** The description button shows the product's description sections; a title opens its text. */
    @Test
    fun descriptionButtonShowsDescription() {
        val activity = startHome()
        val products = openProducts(activity, "Gaming", "PlayStation")
        // The sheet is an AddToCardDialog, and the description opens in the sheet's own child
        // fragment manager.
        val sheet = openSheet(products) { it.contains("PlayStation \$10") }
        sheet.requireView().findViewById<View>(R.id.description_button).performClick()
        val description = waitForDialog<DescriptionDialog>(sheet)
        val window = description.dialog!!.window!!.decorView
        AppTestSupport.waitUntil("the description title") { texts(window).contains("How to redeem") }
        val section = window.findViewById<ExpandableListView>(R.id.product_description_listView)
        // Clicking the first group row expands its section to show its text.
        section.performItemClick(section.getChildAt(0), 0, 0)
        AppTestSupport.waitUntil("the description text") { texts(window).contains("Open PlayStation Store and enter the code.") }
    }

    /** A product row opens the sheet; the chosen quantity goes into the basket, which opens. */
    @Test
    fun addToBasketPutsChoiceInBasketAndOpensIt() {
        // BasketObject is shared between tests, so it is emptied first.
        BasketObject.clearBasket()
        val activity = startHome()
        val products = openProducts(activity, "Gaming", "PlayStation")
        val sheet = openSheet(products) { it.contains("PlayStation \$25") }
        // Each click adds one card; one click takes the count from 1 to 2.
        sheet.requireView().findViewById<View>(R.id.app_compat_text_view).performClick()
        AppTestSupport.waitUntil("two cards chosen") { number(sheet) == "2" }
        sheet.requireView().findViewById<View>(R.id.bt_checkout).performClick()
        AppTestSupport.waitUntil("the basket") { top(activity) is BasketFragment }
        val basket = BasketObject.subscribe().value!!
        // The basket holds suggestion 202 with count 2.
        assertEquals(listOf(202 to 2), basket.map { it.suggestionId to it.count })
    }

    /** The stock, the price range and the order limits stop a choice with their messages. */
    @Test
    fun addToBasketChecksStockRangeAndLimits() {
        BasketObject.clearBasket()
        // Amazon (pre-order, at most $2000 and 20 cards an order) is listed beside PlayStation.
        val activity = startHome { setProductCategories(103, 11) }
        val products = openProducts(activity, "Gaming", "PlayStation")
        // Stock: PlayStation $50 has 2 cards.
        var sheet = openSheet(products) { it.contains("PlayStation \$50") }
        // Starting at 1, the first click reaches the stock of 2 and the second is refused with the
        // alert, so the count stays 2.
        repeat(2) { sheet.requireView().findViewById<View>(R.id.app_compat_text_view).performClick() }
        AppTestSupport.waitUntil("the no-more-cards dialog") {
            val shown = ShadowDialog.getLatestDialog()
            shown is CompatAlertDialog && shown.isShowing &&
                texts(shown.window!!.decorView).contains(activity.getString(R.string.no_more_product_available))
        }
        assertEquals("2", number(sheet))
        // The alert and the sheet are closed so the next openSheet finds a fresh sheet.
        ShadowDialog.getLatestDialog().dismiss()
        sheet.dismiss()
        // Quantity limit: PlayStation allows 10 cards an order.
        sheet = openSheet(products) { it.contains("PlayStation \$10") }
        // From 1, nine clicks reach 10 and the tenth is refused with the quantity limit message.
        repeat(10) { sheet.requireView().findViewById<View>(R.id.app_compat_text_view).performClick() }
        waitForSheetMessage(sheet, activity.getString(R.string.limit_quantity_error, "10"))
        assertEquals("10", number(sheet))
        sheet.dismiss()
        // Range, then price limit: Amazon's free amount is $5-$500.
        sheet = openSheet(products) { it == "Amazon Gift Card" }
        val view = sheet.requireView()
        view.findViewById<EditText>(R.id.type_price).setText("1")
        AppTestSupport.waitUntil("the no-range message") {
            // 1 is outside the $5-$500 range, so the no-range text shows and checkout stays off.
            view.findViewById<TextView>(R.id.price_with_profit).text.toString() == activity.getString(R.string.no_range_for_amount)
        }
        assertFalse(view.findViewById<View>(R.id.bt_checkout).isEnabled)
        view.findViewById<EditText>(R.id.type_price).setText("500")
        AppTestSupport.waitUntil("checkout for \$500") { view.findViewById<View>(R.id.bt_checkout).isEnabled }
        // A cleared price takes the typed one away, so checkout is off until a price is typed.
        view.findViewById<EditText>(R.id.type_price).setText("")
        AppTestSupport.waitUntil("no checkout without a price") { !view.findViewById<View>(R.id.bt_checkout).isEnabled }
        view.findViewById<EditText>(R.id.type_price).setText("500")
        // At $500 a card the count goes 2, 3, 4 for $1000, $1500, $2000; the fourth click would
        // make 5 cards and $2500, over the $2000 limit, so it is refused.
        repeat(4) { view.findViewById<View>(R.id.app_compat_text_view).performClick() }
        waitForSheetMessage(sheet, activity.getString(R.string.limit_price_error, "\$", "2000"))
        assertEquals("4", number(sheet))
        // Checkout was never pressed, so nothing reached the basket.
        assertTrue(BasketObject.subscribe().value.isNullOrEmpty())
    }

    // ------------------------------------------------------------------ helpers

    private fun openSheet(products: Fragment, row: (String) -> Boolean): AddToCardDialog {
        // Clicking a product row opens the AddToCardDialog as a child of the products fragment.
        rowWith(list(products, R.id.rv_eGift), row).performClick()
        return waitForDialog(products)
    }

    /**
     * tv_number shows the chosen card count.
     */
    private fun number(sheet: AddToCardDialog) = sheet.requireView().findViewById<TextView>(R.id.tv_number).text.toString()

    private fun waitForSheetMessage(sheet: AddToCardDialog, message: String) =
        AppTestSupport.waitUntil("the message $message") { texts(sheet.dialog!!.window!!.decorView).contains(message) }

    /**
     * Returns once home and its first category list have loaded.
     */
    private fun startHome(adjust: Store.() -> Unit = {}): MainActivity {
        val activity = launch(adjust)
        waitFor<HomeFragment>(activity)
        AppTestSupport.waitUntil("the categories") { categoryNames(activity).isNotEmpty() }
        return activity
    }

    /** AppTestSupport.launch("seller"), with [adjust] applied to the fresh backend store before the app starts. */
    @Suppress("UNCHECKED_CAST")
    private fun launch(adjust: Store.() -> Unit = {}): MainActivity {
        AppTestSupport.prepare("seller")
        // Runs after prepare and before the activity starts, so the app's first requests already
        // see the changes.
        store.adjust()
        val context = RuntimeEnvironment.getApplication()
        val info = context.packageManager.getPackageInfo(context.packageName,
            PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA)
        // Each provider listed for the package is created through Robolectric before the activity
        // starts.
        info.providers?.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // setup() drives the activity through create, start and resume to visible.
        app = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        return app!!.get()
    }

    private fun openProducts(activity: MainActivity, vararg path: String): Fragment {
        for (name in path) {
            // Each level is waited for, since every click loads the next list asynchronously.
            AppTestSupport.waitUntil("category $name") { categoryNames(activity).contains(name) }
            clickRow(list(top(activity)!!, R.id.rv_e_category), name)
        }
        AppTestSupport.waitUntil("the product list") { top(activity) is EProductFragment }
        val products = top(activity)!!
        AppTestSupport.waitUntil("the first page") {
            // A page counts as loaded when rows appear or the no-result view shows, so empty
            // categories return too.
            productTexts(activity).isNotEmpty() || products.requireView().findViewById<View>(R.id.tv_no_result).visibility == View.VISIBLE
        }
        return products
    }

    private inline fun <reified T : Fragment> waitFor(activity: MainActivity): T {
        AppTestSupport.waitUntil(T::class.java.simpleName) {
            // Requires a view, so the fragment must be created and not merely added.
            AppTestSupport.fragments(activity.supportFragmentManager).any { it is T && it.view != null }
        }
        // last picks the newest instance when several of the type exist.
        return AppTestSupport.fragments(activity.supportFragmentManager).last { it is T } as T
    }

    private inline fun <reified T : DialogFragment> waitForDialog(host: Fragment): T {
        AppTestSupport.waitUntil(T::class.java.simpleName) {
            // Only a dialog fragment whose dialog is showing counts.
            AppTestSupport.fragments(host.childFragmentManager).any { it is T && it.dialog?.isShowing == true }
        }
        return AppTestSupport.fragments(host.childFragmentManager).last { it is T } as T
    }

    /** The innermost screen of the home's section container (or the activity's top screen). */
    private fun top(activity: MainActivity): Fragment? {
        val shown = AppTestSupport.fragments(activity.supportFragmentManager)
            .filter { it.view != null && it.isVisible && it !is DialogFragment }
        val home = shown.lastOrNull { it is HomeFragment } as HomeFragment?
        val root = activity.supportFragmentManager.fragments.lastOrNull { it.view != null && it !is DialogFragment }
        // When the activity's top screen is something else, such as LoginFragment, that screen is
        // returned as it is.
        if (root !is HomeFragment || home == null) return root
        // Otherwise the home's last child with a view is the answer, or the home itself when it
        // has none.
        return home.childFragmentManager.fragments.lastOrNull { it.view != null && it !is DialogFragment } ?: home
    }

    private fun categoryNames(activity: MainActivity): List<String> {
        // Empty when the top screen is not a category list, which the waits treat as not ready
        // yet.
        val category = top(activity) as? CategoryFragment ?: return emptyList()
        return texts(list(category, R.id.rv_e_category))
    }

    private fun productTexts(activity: MainActivity): List<String> {
        val products = top(activity) as? EProductFragment ?: return emptyList()
        return texts(list(products, R.id.rv_eGift))
    }

    /** Which bookmark drawable a product row's heart shows. */
    private fun heart(row: View): Int {
        val shown = row.findViewById<ImageView>(R.id.iv_favourite).drawable.constantState
        // Matched by constantState against freshly loaded drawables; first throws if the heart
        // shows neither.
        return listOf(R.drawable.ic_bookmark_red, R.drawable.ic_bookmark)
            .first { AppCompatResources.getDrawable(row.context, it)!!.constantState == shown }
    }

    private fun list(fragment: Fragment, id: Int): RecyclerView = fragment.requireView().findViewById(id)

    private fun visibleTabs(nav: BottomNavigationView): List<String> =
        (0 until nav.menu.size()).map { nav.menu.getItem(it) }.filter { it.isVisible }.map { it.title.toString() }

    private fun rowWith(list: RecyclerView, text: String): View = rowWith(list) { it.contains(text) }

    /** The first row showing a text that [matches], scrolling down to it. */
    private fun rowWith(list: RecyclerView, matches: (String) -> Boolean): View {
        AppTestSupport.waitUntil("the row") {
            val found = (0 until list.childCount).any { texts(list.getChildAt(it)).any(matches) }
            // Only laid-out children can be searched, so each failed pass scrolls 100 pixels
            // further.
            if (!found) list.scrollBy(0, 100)
            found
        }
        // Picks the first laid-out child that matched.
        return (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).any(matches) }
    }

    private fun clickRow(list: RecyclerView, text: String) {
        rowWith(list, text).performClick()
    }

    private fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        // A view that is not visible is skipped with all its children, so hidden texts never
        // match.
        if (view.visibility != View.VISIBLE) return out
        // Blank texts are left out.
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) out.addAll(texts(view.getChildAt(i)))
        return out
    }
}
