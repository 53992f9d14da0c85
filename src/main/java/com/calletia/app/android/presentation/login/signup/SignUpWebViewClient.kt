/*
 * Logs page loading events under the dialog's tag. It shows the layout's progress bar while a page
 * loads and hides it when loading finishes. Lookups run against the dialog root view passed in,
 * not against the WebView.
 */
package com.calletia.app.android.presentation.login.signup

import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.calletia.app.android.R

class SignUpWebViewClient(private val url: String, private val dialog: SignUpDialog, private val view: View) : WebViewClient() {
    /**
     * Defers to the default implementation, which returns false, so links keep loading inside this
     * WebView.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        Log.d(dialog.TAG, "shouldOverrideUrlLoading")
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Log.d(dialog.TAG, "onPageStarted")
        this.view.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        Log.d(dialog.TAG, "onPageFinished")
        // A safe call is used here, so a root view without the progress bar is skipped rather than
        // failing.
        this.view.findViewById<ProgressBar>(R.id.progress_bar)
                ?.visibility = View.GONE
    }
}
