/*
 * Drives the extended-neighbourhood web view in HomeScreenFragment. A load that finishes at full
 * progress sets extendedViewLoadedFlag, and a main-frame error hides the web view. Every
 * navigation that has a URL is first offered to WebViewUrlReloadUtil.handleUrl along with the
 * fragment's activity, flat and navigation view model.
 */
package com.selrivo.user.modules.dashboard.ui.fragments

import android.webkit.WebView
import com.selrivo.user.bah.R
import com.selrivo.user.utilities.logging.Log

public class WebViewSettingsClient(  private val fragment: HomeScreenFragment): android.webkit.WebViewClient() {

    public override fun onPageFinished(view: android.webkit.WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Progress is read from the view looked up by id in rootView, not from the view argument.
        if (
            fragment.rootView.findViewById<WebView>(R.id.wvExtendedNeighbourhood).progress == 100) {
            fragment.extendedViewLoadedFlag = true

        }
    }

    public override fun onReceivedError(
        view: android.webkit.WebView?,
        request: android.webkit.WebResourceRequest?,
        error: android.webkit.WebResourceError?,
    ) {
        Log.Companion.d(fragment.TAG, error?.toString())
        Log.Companion.d(fragment.TAG, "isForMainFrame : " + request?.isForMainFrame.toString())
        // Errors from subresources are only logged; the web view stays visible.
        if (request?.isForMainFrame == true) {
            fragment.rootView.findViewById<WebView>(R.id.wvExtendedNeighbourhood).visibility = android.view.View.GONE
        }
    }

    public override fun shouldOverrideUrlLoading(view: android.webkit.WebView?,  url: String?): Boolean {
        if (url != null) {
            // A false result makes this return true, so the WebView does not load the URL; a null
            // URL skips the check and falls through to the default.
            if (!com.selrivo.user.common.platform.WebViewUrlReloadUtil.handleUrl(
                    fragment.requireActivity(),
                    url,
                    fragment.flat,
                    null,
                    fragment.getNavigationViewModel(),
                )) {
                return true
            }
        }
        return super.shouldOverrideUrlLoading(view, url)
    }

    /**
     * Applies the same check as the string overload, using the URL taken from the request.
     */
    public override fun shouldOverrideUrlLoading(
        view: android.webkit.WebView?,
        request: android.webkit.WebResourceRequest?,
    ): Boolean {
        if (request?.getUrl() != null) {
            if (!com.selrivo.user.common.platform.WebViewUrlReloadUtil.handleUrl(
                    fragment.requireActivity(),
                    request.getUrl().toString(),
                    fragment.flat,
                    null,
                    fragment.getNavigationViewModel(),
                )) {
                return true
            }
        }
        return super.shouldOverrideUrlLoading(view, request)
    }
}
