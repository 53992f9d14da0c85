/*
 * Shows a full-screen dialog whose WebView loads the given url, with the ticket's name, email and
 * order added as query parameters. Callers set url and ticketModel before the view is created,
 * because onViewCreated reads them once to build and load the address. A page client shows the
 * progress bar when a page starts and hides it when it finishes. A key listener set in onResume
 * sends back presses to the WebView history before dismissing, and onDestroy destroys the WebView.
 */
package com.calletia.app.android.presentation.ticket

import android.content.DialogInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.graphics.Bitmap
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment

import com.calletia.app.android.R

class TicketDialog : DialogFragment() {

    /**
     * Inflated root that every later WebView lookup goes through; it stays null until onCreateView
     * runs.
     */
    var viewGroup: View? = null
    /**
     * If still null when onViewCreated runs, no address is built and nothing is loaded.
     */
    var url: String? = null
    val TAG = "TicketDialog"
    /**
     * Read only in onViewCreated, so changes made after that do not alter the loaded page.
     */
    var ticketModel: TicketModel? = null

    override fun onStart() {
        super.onStart()
        // The size is set here because the dialog window exists by onStart; it fills the screen in
        // both directions.
        dialog?.window
            ?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewGroup = inflater.inflate(R.layout.dialog_fragment_sign_up, container, false)
        return viewGroup
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewGroup?.apply {
            findViewById<AppCompatButton>(R.id.iv_close)?.setOnClickListener {
                dismiss()
            }
        }
        // Ticket details are passed to the page as query parameters
        val myUrl = url?.let {
            // Appended parameters keep any existing query and are percent-encoded, so a name of "A
            // B" becomes name=A%20B.
            Uri.parse(it).buildUpon()
                .appendQueryParameter("name", ticketModel?.name)
                .appendQueryParameter("email", ticketModel?.email)
                .appendQueryParameter("order", ticketModel?.order).build()
        }
        val urlFinal = myUrl?.toString()
        if (urlFinal != null) {
            viewGroup?.apply {
                findViewById<WebView>(R.id.wv_sign_up)?.apply {
                    // Lets the page run scripts and use DOM storage.
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    // API level 19 and later draws the WebView on a hardware layer, while older
                    // levels use a software layer.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        setLayerType(View.LAYER_TYPE_HARDWARE, null)
                    } else {
                        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                    }
                    webViewClient = object : WebViewClient() {

                        override fun shouldOverrideUrlLoading(
                            webView: WebView?,
                            request: WebResourceRequest?
                        ): Boolean {
                            Log.d(TAG, "shouldOverrideUrlLoading")
                            // The base client returns false, so every link loads inside this same
                            // WebView.
                            return super.shouldOverrideUrlLoading(webView, request)
                        }

                        override fun onPageStarted(webView: WebView?, u: String?, favicon: Bitmap?) {
                            super.onPageStarted(webView, u, favicon)
                            Log.d(TAG, "onPageStarted $u")
                            // The view here is the onViewCreated parameter, the same root as
                            // viewGroup.
                            val progressBar = view.findViewById<ProgressBar>(R.id.progress_bar)
                            progressBar?.visibility = View.VISIBLE
                        }

                        override fun onPageFinished(webView: WebView?, u: String?) {
                            super.onPageFinished(webView, u)
                            Log.d(TAG, "onPageFinished $u")
                            val progressBar = view.findViewById<ProgressBar>(R.id.progress_bar)
                            progressBar?.visibility = View.GONE
                        }
                    }
                    // The client is attached before loading starts, so the first onPageStarted
                    // already reaches it.
                    loadUrl(urlFinal)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Back key navigates back inside the page first, otherwise closes the dialog
        dialog?.setOnKeyListener { _: DialogInterface?, keyCode: Int, event: KeyEvent? ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
                // On key up, the back key walks the WebView history first. Only when there is no
                // history left is the dialog dismissed.
                viewGroup?.apply {
                    // With no WebView found, control falls through to dismiss.
                    findViewById<WebView>(R.id.wv_sign_up)?.let {
                        if (it.canGoBack()) {
                            viewGroup?.findViewById<WebView>(R.id.wv_sign_up)?.goBack()
                            return@setOnKeyListener true
                        }
                    }
                }
                this@TicketDialog.dismiss()
                return@setOnKeyListener false
            } else {
                return@setOnKeyListener false
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy: ")
        // The lookup depends on viewGroup still holding the inflated root at this point.
        viewGroup?.findViewById<WebView>(R.id.wv_sign_up)?.destroy()
    }
}
