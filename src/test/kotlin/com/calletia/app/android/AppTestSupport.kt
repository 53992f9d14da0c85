package com.calletia.app.android

import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import backend.StandInBackend
import com.calletia.app.android.data.impl.user.UserRepositoryImpl
import com.calletia.app.android.presentation.MainActivity
import com.calletia.app.android.presentation.home.HomeFragment
import com.calletia.app.android.util.AppConstant
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Does the host's part for the tests and the start command: one stand-in backend on 127.0.0.1 for the
 * whole run, the app's base-URL settings pointed at it, and MainActivity launched through the
 * launcher intent as Android would.
 */
object AppTestSupport {

    /**
     * Started on first use and kept for the whole run; every test shares it, which is why prepare
     * resets its store.
     */
    val backend: StandInBackend by lazy { StandInBackend.start(0) }

    /** Points the app at the stand-in backend; with [user], stores that user's tokens as after a login. */
    fun prepare(user: String? = null) {
        val context = RuntimeEnvironment.getApplication()
        backend.store().reset()
        // Each test is a new app, as after a new install; the repository singleton would keep the
        // previous app's preferences.
        UserRepositoryImpl.destroyInstance()
        // So is Material's app-wide message queue: a message that an earlier test left current would
        // hold back every later one.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
        // A device has an ANDROID_ID; Robolectric's settings start without one.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        org.robolectric.shadows.ShadowLog.stream = System.out
        AppConstant.LOG_BASE_URL = backend.baseUrl()
        // commit, not apply: the base URL has to be on disk before the activity starts and reads
        // it.
        context.getSharedPreferences("regions_pref", Context.MODE_PRIVATE).edit()
            .putString("BASE_URL", backend.baseUrl()).commit()
        if (user != null) {
            val tokens = backend.store().issueTokens(user)
            // Same keys the app's login writes, so the start finds a logged-in user.
            context.getSharedPreferences("user_pref", Context.MODE_PRIVATE).edit()
                .putString("TKN", tokens.get("access").asString)
                .putString("RFS_TKN", tokens.get("refresh").asString).commit()
        }
    }

    private var running: ActivityController<MainActivity>? = null

    fun launch(user: String? = null): ActivityController<MainActivity> {
        // One app runs at a time, as on a device: the previous test's screens stop answering the
        // app-wide streams.
        running?.takeUnless { it.get().isDestroyed }?.let { runCatching { it.pause().stop().destroy() } }
        prepare(user)
        val context = RuntimeEnvironment.getApplication()
        // Providers are created before the activity, in the order Android uses.
        installContentProviders(context)
        val intent: Intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { running = it }
    }

    /** Waits until home has applied the account data; until then it may select its first tab again. */
    fun waitForAccount(activity: MainActivity) = waitUntil("the account data") {
        // A non-null permissions value is the sign that the account data has arrived.
        fragments(activity.supportFragmentManager).any { it is HomeFragment && it.viewModel.permissions.value != null }
    }

    /** Robolectric leaves the manifest's content providers out; Android creates them before the app starts. */
    @Suppress("UNCHECKED_CAST")
    private fun installContentProviders(context: Context) {
        val info = context.packageManager.getPackageInfo(context.packageName,
            PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA)
        info.providers?.forEach {
            // Passing the ProviderInfo gives each provider the authority declared in the manifest.
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }

    /** Runs the main looper until [condition] holds, for at most [seconds]. */
    fun waitUntil(what: String, seconds: Int = 15, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            // idle runs only the tasks already posted; the sleep gives network threads time to
            // post their results.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        // fail throws, so a timeout ends the test with this message.
        fail("timed out waiting for $what")
    }

    /** All fragments in [manager] and below it. */
    fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
}
