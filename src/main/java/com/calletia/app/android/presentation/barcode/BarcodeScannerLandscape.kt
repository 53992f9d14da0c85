package com.calletia.app.android.presentation.barcode

import android.content.pm.ActivityInfo

/**
 * The camera scanner locked to landscape (used by the store screen for UPCs and card serial
 * ranges); same extras and result as BarcodeScannerPortrait: extra "is QR" in, RESULT_OK with the
 * code's text in "text" out.
 */
class BarcodeScannerLandscape : BarcodeScannerPortrait() {
    /**
     * Read in onCreate; everything else comes from BarcodeScannerPortrait.
     */
    override val screenOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
}
