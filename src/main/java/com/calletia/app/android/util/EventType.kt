/*
 * Lists the event kinds sent with event logs, each with the numeric code the server receives and a
 * readable description.
 */
package com.calletia.app.android.util

enum class EventType(val value: Int) {
    LOGOUT_POS(1),
    LOGIN(2),
    LOGOUT_MOBILE(3),
    LOCAL_PASS_SET(4),
    LOGIN_ERROR(5),
    LOCAL_PASS_ERROR(6),
    APP_OPEN(7),
    SUCCESS_BUY(8),
    SUCCESS_PHYSICAL_BUY(9),
    SUCCESS_BULK_BUY(10),
    CRYPTO_ORDER_CREATE(11),
    CRYPTO_FINALIZE(12);

    fun getEventValue() = value

    /**
     * Descriptions are matched by number, not by constant: only codes 1 to 8 have text, so
     * SUCCESS_PHYSICAL_BUY (9) through CRYPTO_FINALIZE (12) get "Not defined ".
     */
    fun getDescription() = when (value) {
        1 -> "user logedout from POS"
        2 -> "user logged in"
        3 -> "user logged out from Mobile device"
        4 -> "local pass sat"
        5 -> "login pass error"
        6 -> "Loggin local pass error"
        7 -> "application opened"
        8 -> "User bought successfull"
        else -> "Not defined "
    }

}
