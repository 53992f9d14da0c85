/*
 * Carries an error category together with either a server text message or an Android string
 * resource id, whichever form the failing call produced.
 */
package com.calletia.app.android.data.remote

sealed class ApiError(open val status: ErrorStatus) {

    data class ErrorStringMessage(override val status: ErrorStatus, val message:String): ApiError(status)
    data class ErrorResourceMessage(override val status: ErrorStatus, val messageId:Int): ApiError(status)

    enum class ErrorStatus{
        UNAUTHORIZED,EMPTY_RESPONSE,TIMEOUT,INTERNAL_ERROR,TWO_STEP_VERIFICATION,BAD_REQUEST,NETWORK_EEROR,TEMPORARY_BLOCKED,INCORRECT_USER_PIN_CODE

    }
}
