/*
 * Lists the operations the PIN code dialog can be opened for, one per value.
 */
package com.calletia.app.android.presentation.pincode

enum class PinAction {
    SET,
    REMOVE,
    MODIFY,
    VERIFY,
    EMAIL
}
