/*
 * Declares a back-press handler that receives the host activity and returns a Boolean.
 */
package com.calletia.app.android.presentation.base

import androidx.fragment.app.FragmentActivity

interface OnBackPressedListener {
    fun onBackPressed(activity: FragmentActivity): Boolean
}
