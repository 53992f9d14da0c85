/*
 * Covers start-up, update, region, login, password reset, sign-up, session and exit against the
 * backend store. The launch helper first prepares the store, optionally for a given user, and
 * applies the test's change to it. It then creates the declared content providers and starts
 * MainActivity from the launcher intent. Tests drive real views, wait on fragment, dialog, toast
 * or snackbar state, and assert on the screen, on SharedPreferences and on what the store
 * recorded. The request log entries read "METHOD path -> status".
 */
package com.calletia.app.android

import android.Manifest
import android.app.Dialog
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import backend.Store
import com.calletia.app.android.data.impl.user.UserRepositoryImpl
import com.calletia.app.android.presentation.MainActivity
import com.calletia.app.android.presentation.home.HomeFragment
import com.calletia.app.android.presentation.login.LoginFragment
import com.calletia.app.android.presentation.login.signup.SignUpDialog
import com.calletia.app.android.presentation.menu.MenuFragment
import com.calletia.app.android.presentation.pincode.PinCodeDialog
import com.calletia.app.android.presentation.update.UpdateDialog
import com.calletia.app.android.util.AppConstant
import com.calletia.app.android.util.EventType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/**
 * Jobs from the app's start: start-up, update dialog, region, login with two-step code,
 * forgotten password, sign-up page, session refresh and block, sign out and the double-back exit.
 */
@RunWith(RobolectricTestRunner::class)
class StartupLoginJobsTest {

    /**
     * A getter, not a field, so every read asks the backend for its store again instead of keeping
     * the one present when the test object was made.
     */
    private val store get() = AppTestSupport.backend.store()

    @Before
    fun freshRepository() {
        // The repository singleton keeps the preferences of the application it was first built
        // with; each test runs in a new application.
        UserRepositoryImpl.destroyInstance()
    }

    // ---------------------------------------------------------------- start-up

    @Test
    fun firstStartRegistersTheDeviceAndOpensLogin() {
        // With no user given the app has no stored session, so it ends on the login screen.
        val activity = launch()
        waitForLogin(activity)
        // single() fails when start-up registered no device or more than one.
        val device = store.registeredDevices().single()
        assertEquals("robolectric-device", device.get("device_id").asString)
        assertEquals(1, device.get("device_type").asInt)
        assertEquals(activity.packageName, device.get("package_name").asString)
        assertEquals(android.os.Build.VERSION.SDK_INT, device.get("sdk").asInt)
        assertTrue(device.has("model") && device.has("os_version") && device.has("imei"))
        assertTrue(store.requests().any { it.startsWith("GET /api/v1/services/initial/ -> 200") })
        // The token the store gave the registered device is the one the app keeps as
        // event_log_token in event_pref.
        assertEquals(device.get("token").asString, pref(activity, "event_pref").getString("event_log_token", ""))
    }

    @Test
    fun startAsksForLocationAndRefusingClosesTheApp() {
        val activity = launch()
        // Read straight after setup: the last permission request the shadow recorded, expected to
        // ask only for fine location.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())
        waitForLogin(activity)
        // The denial is passed in by hand with the recorded request code, after login is up, so
        // the activity's own handler shows the toast and finishes.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(activity.getString(R.string.error_permission_location_required), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun storedTokenFetchesCategoriesAndOpensHome() {
        // Giving a user name lets the app start signed in, so it goes to categories and home
        // without the login screen.
        val activity = launch("seller")
        waitForHome(activity)
        assertTrue(store.requests().any { it.startsWith("GET /api/v1/cards/categories/") && it.endsWith("200") })
        // The app-open event is waited for on its own, since the home screen being up does not
        // show it was already recorded.
        AppTestSupport.waitUntil("the app-open event") { store.events(EventType.APP_OPEN.value).isNotEmpty() }
        assertFalse(fragments(activity).any { it is LoginFragment })
    }

    @Test
    fun blockedDeviceShowsTheBlockedDialog() {
        // The adjust block runs on the store before the activity is built, so the very first
        // device call already sees blocked devices.
        val activity = launch { setDevicesBlocked(true) }
        AppTestSupport.waitUntil("the blocked dialog") { dialogTexts().contains(activity.getString(R.string.error_title_blocked_user)) }
        assertTrue(dialogTexts().contains(activity.getString(R.string.error_blocked_user_description)))
        assertFalse(fragments(activity).any { it is LoginFragment || it is HomeFragment })
    }

    @Test
    fun newerVersionOffersAnUpdateThatCanBeCancelled() {
        // A version code one above this build's makes the start-up answer offer an update; without
        // the second argument it can be cancelled.
        val activity = launch { setAppVersion(BuildConfig.VERSION_CODE + 1) }
        val dialog = waitForDialogFragment<UpdateDialog>(activity)
        val root = dialog.requireView()
        assertEquals("A new version of the app is available.", root.findViewById<TextView>(R.id.tv_description).text.toString())
        val cancel = root.findViewById<View>(R.id.bt_cancel)
        assertTrue(cancel.isEnabled)
        cancel.performClick()
        // dialog.dialog is null once dismissed, so "!= true" holds for both a dismissed and a
        // hidden dialog.
        AppTestSupport.waitUntil("the update dialog to close") { dialog.dialog?.isShowing != true }
        waitForLogin(activity)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun forcedUpdateOnlyOpensTheStoreAndClosesTheApp() {
        // The extra true makes the update forced: cancel is disabled and the dialog must survive a
        // back press.
        val activity = launch { setAppVersion(BuildConfig.VERSION_CODE + 1, true) }
        val update = waitForDialogFragment<UpdateDialog>(activity)
        val root = update.requireView()
        assertFalse(root.findViewById<View>(R.id.bt_cancel).isEnabled)
        // Back does not close a forced update either.
        update.dialog!!.onBackPressed()
        // The condition is true at once; the wait only stands between the back press and the
        // isShowing check.
        AppTestSupport.waitUntil("the back press") { true }
        assertTrue(update.dialog?.isShowing == true)
        root.findViewById<View>(R.id.bt_update).performClick()
        // nextStartedActivity takes the next intent the activity started, here the store page for
        // this package; the activity then finishes.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("market://details?id=" + activity.packageName, opened.dataString)
        assertTrue(activity.isFinishing)
    }

    // ---------------------------------------------------------------- region

    @Test
    fun pickingARegionStoresItAndPointsTheApiAtIt() {
        val activity = launch()
        waitForLogin(activity)
        val spinner = activity.findViewById<Spinner>(R.id.regions_spinner)
        // Exactly two regions are expected from the backend before anything is selected.
        AppTestSupport.waitUntil("the regions") { spinner.adapter != null && spinner.adapter.count == 2 }
        val names = (0 until 2).map { spinner.adapter.getView(it, null, spinner).findViewById<TextView>(R.id.item_name).text.toString() }
        assertEquals(listOf("Second stand-in region", "Stand-in region"), names)
        // The base URL is first set to an unusable value, so the later equality proves the
        // selection rewrote it from the chosen region.
        AppConstant.API_BASE_URL = "http://invalid.example/"
        spinner.setSelection(1)
        // The default -1 means an unset REGION_ID never passes.
        AppTestSupport.waitUntil("the region to be stored") { pref(activity, "regions_pref").getInt("REGION_ID", -1) == 1 }
        assertEquals(AppTestSupport.backend.baseUrl(), pref(activity, "regions_pref").getString("BASE_URL", ""))
        assertEquals(AppTestSupport.backend.baseUrl(), AppConstant.API_BASE_URL)
    }

    // ---------------------------------------------------------------- login

    @Test
    fun loginWithGoodCredentialsStoresTokensAndOpensHome() {
        val activity = launch()
        waitForLogin(activity)
        val button = activity.findViewById<View>(R.id.login_button)
        // The login button stays disabled until both the user name and the password hold text.
        type(activity, R.id.username_text_view, "seller")
        assertFalse(button.isEnabled)
        type(activity, R.id.password_edit_text, "seller123")
        assertTrue(button.isEnabled)
        button.performClick()
        waitForHome(activity)
        val user = pref(activity, "user_pref")
        // The stored access and refresh tokens carry the "acc." and "ref." prefixes the store
        // issues.
        assertTrue(user.getString("TKN", "")!!.startsWith("acc."))
        assertTrue(user.getString("RFS_TKN", "")!!.startsWith("ref."))
        AppTestSupport.waitUntil("the login event") { store.events(EventType.LOGIN.value).isNotEmpty() }
    }

    @Test
    fun wrongPasswordShowsTheServersDetail() {
        val activity = launch()
        waitForLogin(activity)
        type(activity, R.id.username_text_view, "seller")
        type(activity, R.id.password_edit_text, "wrong")
        activity.findViewById<View>(R.id.login_button).performClick()
        AppTestSupport.waitUntil("the login error dialog") { dialogTexts().contains(activity.getString(R.string.login_error)) }
        // The dialog shows the server's detail text next to the app's own login_error title.
        assertTrue(dialogTexts().contains("No active account found with the given credentials"))
        // TKN stays empty after a failed login.
        assertEquals("", pref(activity, "user_pref").getString("TKN", ""))
        AppTestSupport.waitUntil("the login-error event") { store.events(EventType.LOGIN_ERROR.value).isNotEmpty() }
    }

    @Test
    fun twoStepLoginAsksForTheCodeRefusesAWrongOneAndSendsIt() {
        val activity = launch()
        waitForLogin(activity)
        val button = activity.findViewById<View>(R.id.login_button)
        val code = activity.findViewById<View>(R.id.verification_code_edit_text)
        type(activity, R.id.username_text_view, "twostep")
        type(activity, R.id.password_edit_text, "twostep123")
        button.performClick()
        AppTestSupport.waitUntil("the code field") { code.visibility == View.VISIBLE }
        // A 206 from the token endpoint asks for a verification code; the button is disabled until
        // a code is typed.
        assertTrue(store.requests().any { it == "POST /api/v1/auth/token/ -> 206" })
        assertFalse(button.isEnabled)
        type(activity, R.id.verification_code_edit_text, "654321")
        button.performClick()
        // A wrong code brings an error dialog but leaves the code field visible; the right code
        // then gets a 200 from the same endpoint.
        AppTestSupport.waitUntil("the login error dialog") { dialogTexts().contains("The verification code is not correct.") }
        assertEquals(View.VISIBLE, code.visibility)
        type(activity, R.id.verification_code_edit_text, "123456")
        button.performClick()
        waitForHome(activity)
        assertTrue(store.requests().any { it == "POST /api/v1/auth/token/ -> 200" })
    }

    // ---------------------------------------------------------------- forgotten password, sign-up

    @Test
    fun forgottenPasswordChecksTheAddressThenSendsIt() {
        val activity = launch()
        waitForLogin(activity)
        activity.findViewById<View>(R.id.forget_email_textView).performClick()
        val root = waitForDialogFragment<PinCodeDialog>(activity).requireView()
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.layout_verify_email).visibility)
        root.findViewById<EditText>(R.id.et_email).setText("not-an-address")
        root.findViewById<View>(R.id.bv_submit_email).performClick()
        // The malformed address is refused in the dialog itself: a toast appears and no
        // forget-password request reaches the store.
        AppTestSupport.waitUntil("the format toast") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.error_bad_format_email) }
        assertFalse(store.requests().any { it.contains("forget-password") })
        root.findViewById<EditText>(R.id.et_email).setText("seller@example.com")
        root.findViewById<View>(R.id.bv_submit_email).performClick()
        AppTestSupport.waitUntil("the server's answer") {
            ShadowToast.getTextOfLatestToast() == "A password reset link has been sent to seller@example.com."
        }
        // single() also shows the refused address was never sent.
        assertEquals("seller@example.com", store.passwordResetRequests().single().get("email").asString)
    }

    @Test
    fun signUpOpensItsPageAndCloses() {
        val activity = launch()
        waitForLogin(activity)
        // The request count is taken before opening, so equal counts after closing show the
        // sign-up page made no backend call; its URL is read from the WebView shadow instead.
        val before = store.requests().size
        activity.findViewById<View>(R.id.sign_textView).performClick()
        val dialog = waitForDialogFragment<SignUpDialog>(activity)
        val web = dialog.requireView().findViewById<WebView>(R.id.wv_sign_up)
        assertEquals("https://panel.example/signup", shadowOf(web).lastLoadedUrl)
        dialog.requireView().findViewById<View>(R.id.iv_close).performClick()
        AppTestSupport.waitUntil("the sign-up page to close") { !dialog.isAdded }
        assertEquals(before, store.requests().size)
    }

    // ---------------------------------------------------------------- session

    @Test
    fun expiredTokenIsRefreshedAndTheCallReplayed() {
        // Expired access tokens make the first categories call return 401; after a refresh the
        // call is made again and returns 200.
        val activity = launch("seller") { expireAccessTokens("seller") }
        waitForHome(activity)
        val requests = store.requests()
        assertTrue(requests.contains("POST /api/v1/auth/token/refresh/ -> 200"))
        assertTrue(pref(activity, "user_pref").getString("TKN", "")!!.startsWith("acc."))
        val categories = requests.filter { it.startsWith("GET /api/v1/cards/categories/") }
        // first() is the earliest categories entry in the ordered request log.
        assertTrue(categories.first().endsWith("401") && categories.any { it.endsWith("200") })
    }

    @Test
    fun refusedRefreshSendsTheUserToLogin() {
        // With the refresh token revoked too, the refresh gets 401 and the app falls back to
        // login.
        val activity = launch("seller") { expireAccessTokens("seller"); revokeRefreshTokens("seller") }
        waitForLogin(activity)
        assertTrue(store.requests().contains("POST /api/v1/auth/token/refresh/ -> 401"))
        // Exactly one login fragment: the fallback does not stack a second one.
        assertEquals(1, fragments(activity).count { it is LoginFragment })
        // The default "x" makes this pass only when TKN is present and set to an empty string, not
        // when the key is missing.
        assertEquals("", pref(activity, "user_pref").getString("TKN", "x"))
    }

    @Test
    fun blockedUserSeesTheBlockedMessage() {
        val activity = launch("blocked")
        val blocked = activity.getString(R.string.user_blocked_error)
        AppTestSupport.waitUntil("the blocked message") { snackbarText(activity) == blocked }
        // For this user the categories call answers 429, and the app shows user_blocked_error in a
        // snackbar.
        assertTrue(store.requests().any { it.startsWith("GET /api/v1/cards/categories/") && it.endsWith("429") })
    }

    // ---------------------------------------------------------------- sign out, exit

    @Test
    fun signOutLogsTheEventAndReturnsToLogin() {
        val activity = launch("seller")
        waitForHome(activity)
        activity.findViewById<View>(R.id.iv_menu).performClick()
        AppTestSupport.waitUntil("the menu") { fragments(activity).any { it is MenuFragment && it.view != null } }
        activity.findViewById<View>(R.id.bt_sign_out).performClick()
        // The latest dialog is the sign-out question; its positive button confirms.
        AppTestSupport.waitUntil("the sign-out question") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        waitForLogin(activity)
        AppTestSupport.waitUntil("the logout event") { store.events(EventType.LOGOUT_MOBILE.value).isNotEmpty() }
        // Both tokens must be stored as empty strings; a removed key would return "x" and fail.
        assertEquals("", pref(activity, "user_pref").getString("TKN", "x"))
        assertEquals("", pref(activity, "user_pref").getString("RFS_TKN", "x"))
    }

    @Test
    fun backTwiceOnHomeLeavesTheApp() {
        val activity = launch("seller")
        waitForHome(activity)
        // The first back press only shows the toast; the second finishes the activity.
        activity.onBackPressed()
        assertEquals(activity.getString(R.string.press_back_again_to_exit_from_app), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    // ---------------------------------------------------------------- helpers

    /** AppTestSupport.launch, with [adjust] applied to the fresh backend store before the app starts. */
    @Suppress("UNCHECKED_CAST")
    private fun launch(user: String? = null, adjust: Store.() -> Unit = {}): MainActivity {
        // prepare runs first and adjust after it, both before any app code runs, so the change is
        // in place for the first request.
        AppTestSupport.prepare(user)
        store.adjust()
        val context = RuntimeEnvironment.getApplication()
        // Each provider declared for the package is built by class name and created with its
        // ProviderInfo before the activity starts; providers is null when none are declared.
        val info = context.packageManager.getPackageInfo(context.packageName,
            PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA)
        info.providers?.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        // Starting from the launcher intent gives MainActivity the same intent a home-screen
        // launch would; !! fails when the package has no launcher activity.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    private fun fragments(activity: MainActivity) = AppTestSupport.fragments(activity.supportFragmentManager)

    private fun waitForLogin(activity: MainActivity) = AppTestSupport.waitUntil("the login screen") {
        // Both the resumed login fragment and its button must exist, so typing and clicking can
        // follow at once.
        fragments(activity).any { it is LoginFragment && it.isResumed } && activity.findViewById<View>(R.id.login_button) != null
    }

    private fun waitForHome(activity: MainActivity) = AppTestSupport.waitUntil("the home screen") {
        // Home counts only when resumed and no login fragment is left in the list.
        fragments(activity).any { it is HomeFragment && it.isResumed } && fragments(activity).none { it is LoginFragment }
    }

    /**
     * Reified T lets "is T" and filterIsInstance work on the type argument. A non-null view means
     * the dialog's content is inflated. single() fails if none or several exist.
     */
    private inline fun <reified T : DialogFragment> waitForDialogFragment(activity: MainActivity): T {
        AppTestSupport.waitUntil(T::class.java.simpleName) { fragments(activity).any { it is T && it.view != null } }
        return fragments(activity).filterIsInstance<T>().single()
    }

    private fun type(activity: MainActivity, id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
        // Idling the main looper runs any work posted by the text change before the next
        // assertion.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private fun pref(activity: MainActivity, name: String) = activity.getSharedPreferences(name, Context.MODE_PRIVATE)

    private fun dialogTexts(): List<String> {
        // Only the latest dialog is read, and only while it is showing; otherwise the list is
        // empty and conditions stay false.
        val dialog: Dialog = ShadowDialog.getLatestDialog() ?: return emptyList()
        if (!dialog.isShowing) return emptyList()
        return texts(dialog.window!!.decorView)
    }

    /**
     * Finds the Material snackbar's text anywhere under the decor view; null when no snackbar is
     * shown.
     */
    private fun snackbarText(activity: MainActivity): String? =
        activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /**
     * Unlike collectTexts, this keeps blank and hidden texts; EditTexts and buttons are TextViews,
     * so their texts are included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
