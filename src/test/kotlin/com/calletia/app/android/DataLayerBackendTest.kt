/*
 * Drives UserRepositoryImpl and EventLogger against the backend that AppTestSupport prepares,
 * checking both the callback results and the request log the backend store keeps. Repository tests
 * go through repository(), which prepares the backend for a user, points ServiceGenerator at the
 * BASE_URL stored in RegionsPreference and then takes the singleton. The singleton is destroyed
 * before and after each test so no instance outlives its test. The call helper turns a
 * LoadDataCallback into a Result, wrapping an ApiError in a private Failure exception that error()
 * reads back.
 */
package com.calletia.app.android

import android.content.Context
import com.calletia.app.android.data.impl.user.UserRepositoryImpl
import com.calletia.app.android.data.local.pref.RegionsPreference
import com.calletia.app.android.data.local.pref.UserPreference
import com.calletia.app.android.data.model.Initial
import com.calletia.app.android.data.model.InitializeResponse
import com.calletia.app.android.data.model.LoginResponse
import com.calletia.app.android.data.model.RegisterResponse
import com.calletia.app.android.data.remote.ApiError
import com.calletia.app.android.data.remote.ServiceGenerator
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.util.EventLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app's data layer (UserRepositoryImpl, TokenAuthenticator, EventLogger) against the stand-in
 * backend, pointed at it by the app's own base-URL settings as MainActivity and the login screen do.
 */
@RunWith(RobolectricTestRunner::class)
class DataLayerBackendTest {

    /**
     * A getter, so each use reads the application of the running test.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun resetRepository() {
        // The singleton keeps the preferences of the test that built it.
        UserRepositoryImpl.destroyInstance()
    }

    @After
    fun dropRepository() = UserRepositoryImpl.destroyInstance()

    @Test
    fun loginAnswersTokensErrorDetailAndTwoStep() {
        // Prepared with no user; the logins below supply their own credentials.
        val repository = repository(null)

        val ok = call<LoginResponse> { repository.login("seller", "seller123", null, it) }
        // Success needs a non-empty access token, not just the success callback.
        assertTrue(ok.isSuccess && !ok.getOrThrow().accessToken.isNullOrEmpty())
        // The repository only returns the tokens; storing them is the login screen's part.
        assertEquals("", UserPreference(context).getValue("TKN", ""))

        val wrong = call<LoginResponse> { repository.login("seller", "nope", null, it) }
        assertEquals(ApiError.ErrorStringMessage(ApiError.ErrorStatus.UNAUTHORIZED,
            "No active account found with the given credentials"), wrong.exceptionOrNull()?.error())

        // Without a code this account is answered with TWO_STEP_VERIFICATION instead of tokens;
        // the next call sends a code and gets them.
        val twoStep = call<LoginResponse> { repository.login("twostep", "twostep123", null, it) }
        assertEquals(ApiError.ErrorStatus.TWO_STEP_VERIFICATION, twoStep.exceptionOrNull()?.error()?.status)
        val withCode = call<LoginResponse> { repository.login("twostep", "twostep123", "123456", it) }
        assertTrue(!withCode.getOrThrow().refreshToken.isNullOrEmpty())

        // The token endpoint's log lines end in their status, so this reads the four logins in
        // order: 200 for the valid login, 401 for the wrong password, 206 for the missing code and
        // 200 for the login with a code.
        assertEquals(listOf(200, 401, 206, 200), AppTestSupport.backend.store().requests()
            .filter { it.startsWith("POST /api/v1/auth/token/ ") }.map { it.substringAfterLast(" ").toInt() })
    }

    @Test
    fun expiredAccessTokenIsRefreshedStoredAndCallReplayed() {
        val repository = repository("seller")
        val pref = UserPreference(context)
        // Read before expiry so it can be compared with the token stored after the refresh.
        val oldToken = pref.getValue("TKN", "")
        AppTestSupport.backend.store().expireAccessTokens("seller")

        // The call is answered 401, the repository refreshes, stores the new access token under
        // TKN and replays the call, giving the three log entries asserted below.
        val initial = call<Initial> { repository.initial(oldToken, it) }

        assertEquals("seller", initial.getOrThrow().profile.username)
        val newToken = pref.getValue("TKN", "")
        assertNotEquals(oldToken, newToken)
        assertTrue(newToken.isNotEmpty())
        assertEquals(listOf("GET /api/v1/customers/initial/ -> 401", "POST /api/v1/auth/token/refresh/ -> 200",
            "GET /api/v1/customers/initial/ -> 200"), AppTestSupport.backend.store().requests())

        // A refresh the server refuses hands the caller the original 401 with its detail.
        AppTestSupport.backend.store().expireAccessTokens("seller")
        // Revoking the refresh tokens as well makes the refresh step fail.
        AppTestSupport.backend.store().revokeRefreshTokens("seller")
        // Uses the token stored by the first refresh, which has just been expired again.
        val refused = call<Initial> { repository.initial(newToken, it) }
        assertEquals(ApiError.ErrorStringMessage(ApiError.ErrorStatus.UNAUTHORIZED,
            "Given token not valid for any token type"), refused.exceptionOrNull()?.error())
    }

    @Test
    fun deviceRegistersThenInitialises() {
        // EventLogger is called directly, so only the backend is prepared and no repository is
        // built.
        AppTestSupport.prepare()

        val registered = call<RegisterResponse> { EventLogger.register(context, it) }
        val token = registered.getOrThrow().token
        // single fails unless exactly one registered device carries the returned token.
        val device = AppTestSupport.backend.store().registeredDevices().single { it.get("token").asString == token }
        assertEquals("robolectric-device", device.get("device_id").asString)
        assertEquals(context.packageName, device.get("package_name").asString)

        // The token from registration is the credential passed to initialize.
        val initial = call<InitializeResponse> { EventLogger.initialize(token, it) }
        // The reported version must match the one the store is set to answer.
        assertEquals(AppTestSupport.backend.store().appVersion(), initial.getOrThrow().version)
        assertTrue(!initial.getOrThrow().isBlocked)
    }

    /** Prepares the backend and builds the repository on the stored BASE_URL, as MainActivity and LoginFragment do. */
    private fun repository(user: String?): UserRepository {
        AppTestSupport.prepare(user)
        // Falls back to DEFAULT_BASEURL when no BASE_URL is stored.
        ServiceGenerator.changeApiBaseUrl(
            RegionsPreference(context).getValue("BASE_URL", RegionsPreference.DEFAULT_BASEURL))
        return UserRepositoryImpl.getInstance(UserPreference(context))
    }

    /**
     * Carries the ApiError through Result, which can only hold a Throwable as its failure.
     */
    private class Failure(val apiError: ApiError) : Exception(apiError.toString())

    /**
     * Null for any throwable that is not a Failure.
     */
    private fun Throwable.error(): ApiError? = (this as? Failure)?.apiError

    /** Starts a call with a callback and idles the main looper until it answers. */
    private fun <T> call(start: (UserRepository.LoadDataCallback<T>) -> Unit): Result<T> {
        // Filled by whichever callback fires.
        var result: Result<T>? = null
        start(object : UserRepository.LoadDataCallback<T> {
            override fun onDataLoaded(response: T) { result = Result.success(response) }
            override fun onDataNotAvailable(message: ApiError) { result = Result.failure(Failure(message)) }
        })
        // The !! below relies on waitUntil having returned because this check passed.
        AppTestSupport.waitUntil("the callback") { result != null }
        return result!!
    }
}
