/*
 * Callback that receives a single string result from a screen.
 */
package com.calletia.app.android.presentation.confirm

interface ResultListener {
    fun result(value: String)
}
