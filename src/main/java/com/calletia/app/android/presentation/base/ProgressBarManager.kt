/*
 * Exposes a nullable ProgressBar that implementing classes provide.
 */
package com.calletia.app.android.presentation.base

import android.widget.ProgressBar

interface ProgressBarManager {
    val progressBar: ProgressBar?
}
