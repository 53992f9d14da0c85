/*
 * Declares one callback, onFinishCallback, that implementers run when notified.
 */
package com.calletia.app.android.presentation.crypto

interface FinalizeInterface {
    fun onFinishCallback()
}
