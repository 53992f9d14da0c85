package com.calletia.app.android.presentation.base

import androidx.appcompat.widget.Toolbar

/**
 * A screen that may hand a toolbar to its activity. BaseFragment and BaseBottomSheetDialogFragment
 * make a non-null toolbar the activity's action bar and give it the screen's title; null means the
 * screen has no toolbar of its own.
 */
interface ToolbarManager {
    /**
     * May be null; callers check before using it as an action bar.
     */
    val toolbar: Toolbar?
}
