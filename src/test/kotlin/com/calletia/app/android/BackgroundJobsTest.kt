package com.calletia.app.android

import android.Manifest
import android.content.Context
import com.calletia.app.android.data.impl.user.UserRepositoryImpl
import com.calletia.app.android.data.model.LocationRequest
import com.calletia.app.android.presentation.MainActivity
import com.calletia.app.android.presentation.home.HomeFragment
import com.calletia.app.android.presentation.login.LoginFragment
import com.calletia.app.android.util.EventLogger
import com.calletia.app.android.util.EventType
import com.calletia.app.android.util.FirebaseService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * Background jobs: push-token registration, the event log and the location
 * report, with Firebase and Play services as Robolectric's host gives them.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {

    /**
     * Read on every use, so each test asks the backend for its store afresh.
     */
    private val store get() = AppTestSupport.backend.store()

    @Before
    fun freshRepository() {
        // The repository is held as a single instance; without this, a user or token from the
        // previous test would carry into this one.
        UserRepositoryImpl.destroyInstance()
    }

    @Test
    fun newPushTokenIsSentOnlyOnceTheDeviceIsRegistered() {
        // Before the first start the device has no event-log token: the host's new token goes nowhere.
        AppTestSupport.prepare()
        // Given before the first start: the test later expects exactly one token update, so this
        // token must never reach the backend.
        newTokenFromTheHost("early-token")

        // The start's own lookup asks FirebaseInstanceId, which fails without Google's servers; the
        // start goes on to the login screen.
        val activity = AppTestSupport.launch().get()
        AppTestSupport.waitUntil("the login screen") { fragments(activity).any { it is LoginFragment } }
        val device = eventPref(activity).getString("event_log_token", "")!!
        // The start's own token lookup must have failed before the host's token arrives, so the
        // stored push token can only come from the host.
        AppTestSupport.waitUntil("the start's Firebase token lookup to fail") {
            ShadowLog.getLogsForTag("MainViewModel").any { it.msg == "getInstanceId failed" }
        }

        newTokenFromTheHost("host-token-1")
        AppTestSupport.waitUntil("the stored push token") { eventPref(activity).getString("fcm_token", "") == "host-token-1" }
        // Only one update, sent with the device token made at start; the early token produced
        // none.
        val update = store.fcmTokenUpdates().single()
        assertEquals(device, update.get("device").asString)
        assertEquals("host-token-1", update.get("fcm_token").asString)
        assertEquals(1, store.requests().count { it.contains("/api/v1/services/update_fcm/") })
    }

    @Test
    fun loggedInStartLogsAppOpenWithTheDeviceToken() {
        // Starts logged in, which is the start that logs the app-open event.
        val activity = AppTestSupport.launch("seller").get()
        AppTestSupport.waitUntil("the app-open event") { store.events(EventType.APP_OPEN.value).isNotEmpty() }
        // A single app-open event, so the start logs it exactly once.
        val event = store.events(EventType.APP_OPEN.value).single()
        assertEquals(eventPref(activity).getString("event_log_token", ""), event.get("_device").asString)
        assertEquals(7, event.get("event_type").asInt)
        assertEquals("application opened", event.get("event_type_text").asString)
        assertEquals(0, event.getAsJsonObject("extra_data").size())
    }

    @Test
    fun grantedLocationAsksTheFusedProviderAndAFixGoesOutWithTheDeviceToken() {
        // Granted before launch, so the start takes the granted path and never logs the
        // missing-permission message checked below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = AppTestSupport.launch("seller").get()
        AppTestSupport.waitUntil("the home screen") { fragments(activity).any { it is HomeFragment && it.isResumed } }
        // The granted path asks the fused provider; Robolectric has no Google Play services app, so
        // the request ends there and getLastLocation's success listener never runs.
        AppTestSupport.waitUntil("the fused provider's request") {
            ShadowLog.getLogsForTag("GoogleApiManager").any { it.msg.contains("location") && it.msg.contains("not available") }
        }
        assertTrue(ShadowLog.getLogsForTag("MainActivity").none { it.msg == "Location Permission is not provided!" })

        // What that listener calls with a fix.
        val device = eventPref(activity).getString("event_log_token", "")!!
        // Called directly with a fix, since the success listener that would call it never runs
        // here.
        EventLogger.sendLocation(device, LocationRequest(51.5, -0.12))
        AppTestSupport.waitUntil("the location report") { store.locations().isNotEmpty() }
        val fix = store.locations().single()
        assertEquals(device, fix.get("device").asString)
        assertEquals(51.5, fix.get("latitude").asDouble, 1e-9)
        assertEquals(-0.12, fix.get("longitude").asDouble, 1e-9)
    }

    /** Does the host's part: Android creates the messaging service and hands it a new token. */
    private fun newTokenFromTheHost(token: String) =
        Robolectric.buildService(FirebaseService::class.java).create().get().onNewToken(token)

    private fun eventPref(activity: MainActivity) = activity.getSharedPreferences("event_pref", Context.MODE_PRIVATE)

    private fun fragments(activity: MainActivity) = AppTestSupport.fragments(activity.supportFragmentManager)
}
