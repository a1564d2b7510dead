/*
 * Handles a page's JavaScript alerts and file input requests for CommonWebViewFragment: alerts are
 * confirmed without being shown, and file requests go to the fragment's source dialog.
 */
package com.selrivo.user.common.ui

import android.net.Uri
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.selrivo.user.utilities.logging.Log

class CommonWebViewFragmentChromeClient(private val fragment: CommonWebViewFragment) :
    WebChromeClient() {

    override fun onJsAlert(
        view: WebView?, url: String?, message: String?, result: JsResult?
    ): Boolean {
        // Confirming at once and returning true lets the page go on without showing any dialog.
        result?.confirm()
        return true
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        Log.d(fragment.TAG, "onShowFileChooser()")

        // Cancel any pending request before replacing it
        fragment.filePathCallback?.onReceiveValue(null)

        // The fragment answers this callback later from a launcher result or a cancel.
        fragment.filePathCallback = filePathCallback
        fragment.fileChooserParams = fileChooserParams

        // Show the dialog for choosing how to pick the file
        fragment.showImageSourceDialog()

        // Returning true means the app now owns the callback and must answer it.
        return true
    }
}
