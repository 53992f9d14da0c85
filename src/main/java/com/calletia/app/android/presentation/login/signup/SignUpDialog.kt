/*
 * Shows a full-screen dialog that loads the sign-up page held in url into a WebView, or closes at
 * once when url is null. The caller must set url before the view is created, because onViewCreated
 * reads it only then. SignUpWebViewClient gets the root view so it can drive the progress bar
 * while pages load. Back presses are routed through the WebView history once the dialog resumes.
 */
package com.calletia.app.android.presentation.login.signup

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import com.calletia.app.android.R

class SignUpDialog : DialogFragment() {
    /**
     * Root of the inflated layout, set in onCreateView and read by the later callbacks; touching
     * it before then throws because it is lateinit.
     */
    lateinit var viewGroup: View
    val TAG = "SignUpDialog"
    var url: String? = null
    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to fill the screen in both directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewGroup = inflater.inflate(R.layout.dialog_fragment_sign_up, container, false)
        return viewGroup
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewGroup.findViewById<AppCompatButton>(R.id.iv_close).setOnClickListener { dismiss() }
        if (url != null) {
            val webView = viewGroup.findViewById<WebView>(R.id.wv_sign_up)
            // JavaScript and DOM storage are turned on for the sign-up page. The layer type
            // follows the API level: hardware from KitKat up, software below it.
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            else
                webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

            // The client also receives the dialog root view so it can find and toggle the progress
            // bar.
            webView.webViewClient = SignUpWebViewClient(url!!, this, view)
            webView.loadUrl(url!!)
        } else {
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        dialog?.apply {
            // Back first walks the WebView history and closes the dialog only when there is none
            // left; the back key is consumed here so the dialog does not cancel on its own.
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    val webView = viewGroup.findViewById<WebView>(R.id.wv_sign_up)
                    if (webView.canGoBack()) webView.goBack() else this@SignUpDialog.dismiss()
                }
                // Returns true for both the down and the up event of back, so neither reaches the
                // dialog's default handling; other keys pass through unhandled.
                keyCode == KeyEvent.KEYCODE_BACK
            }
        }
    }
}
