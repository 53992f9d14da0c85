package com.calletia.app.android.util

import com.calletia.app.android.data.local.pref.RegionsPreference
import com.calletia.app.android.data.model.Initial

/**
 * App-wide settings and constants.
 */
object AppConstant {

    /**
     * Base URL of the main API (ends with "/"). MainActivity sets it from the stored BASE_URL
     * preference, the login screen from the chosen region; ServiceGenerator.createService reads it
     * on every call.
     */
    var API_BASE_URL: String = RegionsPreference.DEFAULT_BASEURL

    /**
     * Base URL of the event-log service (ends with "/"). A setting: a run sets it before the first
     * EventLogger call, since the log service object is built once.
     */
    var LOG_BASE_URL: String = RegionsPreference.DEFAULT_BASEURL

    /**
     * The last Initial loaded (set by InitialObject); its profile's time zone formats times.
     */
    var USER_INITIAL: Initial? = null

    /**
     * Advertising id, sent as the device "imei" at registration; "" until it is read.
     */
    var GOOGLE_AD_ID: String = ""

    val emailAddressRegex = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")

    val CHECK_NUMERIC_STRING = Regex("^[0-9]+$")

    /**
     * Printer of the device; value is what the "printer_status" preference stores.
     */
    enum class PRINTER_STATUS(val value: Int) {
        NONE(0), PRINTER_V(1), PRINTER_Q(2)
    }

    /**
     * How a finalized crypto order is delivered.
     */
    enum class FINALIZE_DELIVERY_METHOD {
        ADDRESS, PRINTER, SMS, WHATSAPP, EMAIL
    }

    /**
     * Why a purchase breaks a product's limits.
     */
    sealed class LimitError {
        object PriceNotValidError : LimitError()
        data class PriceError(val price: Float?, val symbol: String?) : LimitError()
        data class QuantityError(val quantity: Int?) : LimitError()
    }
}
