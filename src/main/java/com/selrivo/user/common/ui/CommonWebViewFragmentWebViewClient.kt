/*
 * Follows page loading for CommonWebViewFragment. A finished load at full progress hides the
 * no-connection view and, once per fragment, posts a delayed mg_on_view_toggle(true). A main-frame
 * error shows that view instead, while other errors are only logged. Link loading is decided by
 * WebViewUrlReloadUtil.handleUrl.
 */
package com.selrivo.user.common.ui

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.selrivo.user.common.platform.WebViewUrlReloadUtil
import com.selrivo.user.utilities.logging.Log

class CommonWebViewFragmentWebViewClient(private val fragment: CommonWebViewFragment) :
    WebViewClient() {

    companion object {
        const val initialValue = 0
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        Log.d("onPageFinished", view?.progress.toString())
        // onPageFinished can fire before progress reaches 100, and only a full load counts as
        // success.
        if (view?.progress == 100) {
            fragment.showNoConnectionView(false)
            if (!fragment.reloadScheduled) {
                // Tells the page once, shortly after the first full load, that it is in view
                fragment.reloadRunnable = Runnable {
                    fragment.binding.webView.evaluateJavascript("mg_on_view_toggle(true)", null)
                }
                // The toggle runs 1000 ms after the first full load, on the fragment's main-thread
                // handler.
                fragment.handler!!.postDelayed(fragment.reloadRunnable!!, 1000L)
                fragment.reloadScheduled = true
            }
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        val content = view?.progress.toString()
        Log.d("onPageStarted :", content)
    }

    override fun onReceivedError(
        view: WebView?, request: WebResourceRequest?, error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        Log.d(fragment.TAG, error?.toString())
        Log.d(fragment.TAG, "isForMainFrame : " + request?.isForMainFrame.toString())
        // Only a failed main frame switches to the no-connection view; failed sub-resources are
        // only logged.
        if (request?.isForMainFrame() == true) {
            fragment.showNoConnectionView(true)
        }
    }

    override fun onReceivedHttpError(
        view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?
    ) {
        Log.d(fragment.TAG, errorResponse?.reasonPhrase)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (url != null) {
            // When handleUrl returns false, the app has taken the URL, and returning true stops
            // the WebView from loading it. Otherwise the WebView's default handling applies.
            if (!WebViewUrlReloadUtil.handleUrl(
                    fragment.requireActivity(),
                    url,
                    fragment.flat,
                    navigationViewModel = fragment.navigationViewModel
                )
            ) {
                return true
            }
        }
        return super.shouldOverrideUrlLoading(view, url)

    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {

        request?.url?.let {
            // Same rule as the String overload, applied to the request URL.
            if (!WebViewUrlReloadUtil.handleUrl(
                    fragment.requireActivity(),
                    it.toString(),
                    fragment.flat,
                    navigationViewModel = fragment.navigationViewModel
                )
            ) {
                return true
            }
        }

        return super.shouldOverrideUrlLoading(view, request)
    }
}
