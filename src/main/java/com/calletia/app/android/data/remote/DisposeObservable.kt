/*
 * Turns a stream of Retrofit Responses into two callbacks. A 200 or 201 response hands its body to
 * success, while every other status code, and any thrown transport error, becomes an ApiError
 * passed to failure. Error bodies are parsed as JSON, and their detail field becomes the message
 * text. Because failure defaults to a no-op, callers that omit it drop errors without notice.
 */
package com.calletia.app.android.data.remote

import android.util.Log

import com.calletia.app.android.R
import com.calletia.app.android.util.Logger

import io.reactivex.observers.DisposableObserver

import java.net.ConnectException
import java.net.UnknownHostException

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Response

class DisposeObservable<T>(private val success:(data:T)->Unit, private val failure:(ApiError)->Unit = {}): DisposableObserver<Response<T>>() {

    companion object {
        const val TAG = "DisposeObservable"
    }

    override fun onNext(t: Response<T>) {
        if (t.code() == 200 || t.code() == 201) {
            // A 200 or 201 response whose body is null reaches neither callback.
            t.body()?.let(success)
        }

        // A 206 is reported as a failure with TWO_STEP_VERIFICATION but does not return here; the
        // else-if chain below excludes 206, so no second failure follows.
        if (t.code() == 206) {
            failure(ApiError.ErrorStringMessage(ApiError.ErrorStatus.TWO_STEP_VERIFICATION, getErrorMessage(t.errorBody())))

        }

        // Any other status code outside 200, 201 and 206, such as 204 or 502, is reported as
        // INTERNAL_ERROR.
        if (t.code() == 400 || t.code() == 404) {
            failure(ApiError.ErrorStringMessage(ApiError.ErrorStatus.BAD_REQUEST, getErrorMessage(t.errorBody())))
            println( "error on network with error: 400," + getErrorMessage(t.errorBody()))
            return
        } else if (t.code() == 401 || t.code() == 403) {
            failure(ApiError.ErrorStringMessage(ApiError.ErrorStatus.UNAUTHORIZED, getErrorMessage(t.errorBody())))
            println( "error on network with error: 401," + getErrorMessage(t.errorBody()))
            return

        } else if (t.code() == 406) {
            failure(ApiError.ErrorStringMessage(ApiError.ErrorStatus.INCORRECT_USER_PIN_CODE, getErrorMessage(t.errorBody())))
            println( "error on network with error: 406," + getErrorMessage(t.errorBody()))
            return
        } else if (t.code() == 429) {
            // For a 429 the callback gets a fixed string resource instead of the server's detail
            // text.
            failure(ApiError.ErrorResourceMessage(ApiError.ErrorStatus.TEMPORARY_BLOCKED, R.string.error_user_blocked))
            println( "error on network with error: 429," + getErrorMessage(t.errorBody()))
            return

        } else if (t.code() == 500) {
            failure(ApiError.ErrorStringMessage(ApiError.ErrorStatus.INTERNAL_ERROR, getErrorMessage(t.errorBody())))
            println( "error on server with error: 500," +  getErrorMessage(t.errorBody()))
            return
        } else if (t.code() != 200 && t.code() != 201 && t.code() != 206) {
            failure(ApiError.ErrorStringMessage(ApiError.ErrorStatus.INTERNAL_ERROR, getErrorMessage(t.errorBody())))
            println( "error on network with error: " + t.code())
            return
        }

    }

    override fun onError(e: Throwable) {
        Log.d(TAG, "Error [$e]")
        // Only unknown-host and connection failures count as NETWORK_EEROR. A socket timeout or a
        // parse error lands in INTERNAL_ERROR, and both cases carry the same string resource.
        failure(if(e is UnknownHostException || e is ConnectException){
            ApiError.ErrorResourceMessage(ApiError.ErrorStatus.NETWORK_EEROR, R.string.something_went_wrong)
        } else{
            ApiError.ErrorResourceMessage(ApiError.ErrorStatus.INTERNAL_ERROR, R.string.something_went_wrong)
        })
    }


    private fun getErrorMessage(errorBody: ResponseBody?): String{
        try {
            // Newlines become spaces and triple spaces collapse to one before parsing. A null
            // body, non-JSON text or a missing detail key throws inside the try and yields an
            // empty string; for example, the body {"error":"x"} gives "".
            val errorBodyString = errorBody?.string()?.replace("\n"," ")?.replace("   "," ")
            Logger.printLog("$TAG: errorBody = [$errorBodyString]", Log.WARN)
            return JSONObject(errorBodyString).getString("detail")
        }
        catch (e: Throwable) {
            println(e)
            return ""
        }

    }


    // Nothing is done on completion, because onNext or onError has already dispatched every
    // outcome.
    override fun onComplete() {

    }
}
