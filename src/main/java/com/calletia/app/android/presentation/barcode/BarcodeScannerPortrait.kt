package com.calletia.app.android.presentation.barcode

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory

/**
 * Full-screen camera scanner in portrait. With the Boolean extra "is QR" it reads QR codes only
 * (customer codes, wallet addresses); otherwise it reads every format ZXing knows (card serial
 * numbers, UPCs). The first code read ends the activity with RESULT_OK and the code's text in the
 * extra "text" (the format's name in "format"); back or a refused camera permission end it with
 * RESULT_CANCELED. The view is built in code, so no layout is needed.
 */
open class BarcodeScannerPortrait : AppCompatActivity() {

    /** The screen orientation the scanner is locked to. */
    protected open val screenOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    private lateinit var barcodeView: DecoratedBarcodeView
    /**
     * Set by the first deliver, so a second read cannot set another result or call finish again.
     */
    private var delivered = false

    private val callback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            // A result without text delivers nothing.
            val text = result.text ?: return
            deliver(text, result.barcodeFormat)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied before the scanner view is created.
        requestedOrientation = screenOrientation
        val qrOnly = intent.getBooleanExtra(EXTRA_IS_QR, false)
        barcodeView = DecoratedBarcodeView(this).apply {
            // With a null list, the decoder factory uses its own default set of formats.
            decoderFactory = DefaultDecoderFactory(if (qrOnly) listOf(BarcodeFormat.QR_CODE) else null)
        }
        setContentView(barcodeView)
        // Registers for one result only; the camera starts later, in onResume or after the
        // permission grant.
        barcodeView.decodeSingle(callback)
        if (!hasCameraPermission()) {
            // While the request is open, onResume does not start the camera; the answer arrives in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
        }
    }

    override fun onResume() {
        super.onResume()
        // Without permission the camera is left closed; the grant path below starts it instead.
        if (hasCameraPermission()) barcodeView.resume()
    }

    override fun onPause() {
        super.onPause()
        // Releases the camera whenever the activity leaves the foreground.
        barcodeView.pause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_CAMERA) return
        // An empty grantResults, such as an interrupted request, counts as a refusal and returns
        // RESULT_CANCELED.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            barcodeView.resume()
        } else {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    /**
     * The scanner view sees each key first; keys it does not consume go to the activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean =
        barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)

    /** Returns the scanned text to the caller and closes; later reads are ignored. */
    protected fun deliver(text: String, format: BarcodeFormat?) {
        if (delivered) return
        delivered = true
        val data = Intent().apply {
            putExtra(EXTRA_TEXT, text)
            format?.let { putExtra(EXTRA_FORMAT, it.name) }
        }
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    private fun hasCameraPermission(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    companion object {
        /** Boolean extra: read QR codes only. */
        const val EXTRA_IS_QR = "is QR"

        /** Result extra: the text of the code that was read. */
        const val EXTRA_TEXT = "text"

        /** Result extra: the name of the code's BarcodeFormat (e.g. "QR_CODE"). */
        const val EXTRA_FORMAT = "format"

        /**
         * Only this code is handled in onRequestPermissionsResult; results for other codes are
         * ignored.
         */
        private const val REQUEST_CAMERA = 301
    }
}
