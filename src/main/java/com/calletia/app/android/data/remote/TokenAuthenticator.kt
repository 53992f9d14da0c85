package com.calletia.app.android.data.remote

import android.util.Log
import com.calletia.app.android.data.local.pref.UserPreference
import com.calletia.app.android.data.model.LoginResponse
import com.calletia.app.android.presentation.base.ErrorObject
import com.calletia.app.android.presentation.base.ErrorType
import com.calletia.app.android.util.AppConstant
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONObject

/**
 * OkHttp interceptor that, on a 401 for a stored access token, refreshes the token pair once and
 * replays the original request with the new bearer.
 */
class TokenAuthenticator(
    val pref: UserPreference?
) : Interceptor {

    private val TAG = TokenAuthenticator::class.java.simpleName

    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {

        val request = chain.request()
        // The original call always runs first; refresh is attempted only after its result is
        // known.
        val response = chain.proceed(request)

        // Retrieve current bearer and attempt refresh token
        pref?.let {

            // Empty string is the default, so a missing token reads as empty and skips the refresh
            // branch.
            val currentAccessToken = pref.getValue("TKN", "") as String
            val currentRefreshToken = pref.getValue("RFS_TKN", "") as String

            // Refresh only when a token was stored; a 401 with no token is returned to the caller
            // unchanged.
            if (response.code() == 401 && currentAccessToken.isNotEmpty()) {

                // Serialises concurrent 401s on this instance so refresh requests do not run in
                // parallel; a waiting call reuses a token stored meanwhile instead of refreshing.
                synchronized(this) {
                    // OkHttp takes no further request on this chain while a response is open: the
                    // 401 is kept with its body read into memory, then closed.
                    val unauthorized = response.newBuilder().body(response.peekBody(Long.MAX_VALUE)).build()
                    response.close()

                    val latestAccessToken = pref.getValue("TKN", "") as String
                    if (latestAccessToken != currentAccessToken) {
                        return chain.proceed(newRequestWithAccessToken(request, latestAccessToken))
                    }

                    // Create refresh request
                    // Execute refresh request and obtain response
                    // Parse response to model
                    // extract access token from response data
                    val refreshRequest = createRefreshRequest(currentAccessToken, currentRefreshToken)
                    // Sent through the same chain, so later interceptors apply to the refresh call
                    // too.
                    val refreshResponse = chain.proceed(refreshRequest)

                    // 401 or 403 on refresh means the session cannot be renewed; a critical error
                    // is raised and the original 401 is returned.
                    if (refreshResponse.code() == 401 || refreshResponse.code() == 403) {
                        Log.w(TAG, "REFRESH FALILED")
                        ErrorObject.sendError(ErrorType.CriticalError)
                        refreshResponse.close()
                        return unauthorized
                    } else if (!refreshResponse.isSuccessful) {
                        Log.w(TAG, "REFRESH FALILED [" + refreshResponse.code() + "]")
                        refreshResponse.close()
                        return unauthorized
                    } else {
                        Log.d(TAG, "REFRESH Successed [" + refreshResponse.body() + "]")
                        val gson = Gson()
                        // Only a successful status reaches here and is parsed as
                        // LoginResponse.
                        val refreshModelType = gson.fromJson<LoginResponse>(refreshResponse.body()!!.charStream(), LoginResponse::class.java)!!
                        refreshResponse.close()

                        // Stored values are overwritten only when present, so a response carrying
                        // just one token keeps the other.
                        if (refreshModelType.accessToken != null) {
                            pref.putValue("TKN", refreshModelType.accessToken)
                        }
                        if (refreshModelType.refreshToken != null) {
                            pref.putValue("RFS_TKN", refreshModelType.refreshToken)
                        }

                        // Get new access token from updated pref
                        // Create new request with data of original and add new token
                        // Make call with new token
                        val updatedAccessToken = pref.getValue("TKN", "") as String
                        // Re-reading from prefs means that if no new access token came back, the
                        // old one is sent again.
                        val reRequest = newRequestWithAccessToken(request, updatedAccessToken)
                        return chain.proceed(reRequest)
                    }
                }
            } else if (response.code() == 429 ) {
                // 429 is reported as a temporary user block but the response still passes through.
                Log.d(TAG, "User Block temporary [" + response.code() + "]]")
                ErrorObject.sendError(ErrorType.UserBlockedTemporary)
            }
        }

        return response
    }

    // Helper method to create new request with new bearer token
    private fun newRequestWithAccessToken(request: Request, accessToken: String) : Request{
        // header() replaces any existing Authorization value rather than adding a second one.
        return request.newBuilder()
            .header("Authorization", "Bearer $accessToken")
            .build()
    }

    // Helper method, creating request for refresh request
    private fun createRefreshRequest(token : String, refreshToken: String): Request {

        // Body is {"refresh": <refreshToken>}; the expired access token also goes in the
        // Authorization header.
        val refreshPayload = JSONObject()
        refreshPayload.put("refresh", refreshToken)

        // Parse of this literal always succeeds, so the !! cannot throw.
        val MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8")!!
        val refreshBody = RequestBody.create(MEDIA_TYPE, refreshPayload.toString())

        val request = Request.Builder()
            .url(AppConstant.API_BASE_URL +"api/v1/auth/token/refresh/")
            .addHeader("Authorization", "Bearer $token")
            .post(refreshBody)
            .build()

        return request
    }


}
