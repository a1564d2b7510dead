/*
 * Watches the notice web view for HomeScreenFragment. Main-frame load errors set
 * webViewLoadedFlag, and onPageFinished reads that flag to show the notice placeholder. On a clean
 * load that reaches full progress, it instead marks the notice visible and hides the placeholder.
 * Link navigations go through fragment.handleNoticeUrl first.
 */
package com.selrivo.user.modules.dashboard.ui.fragments

import com.selrivo.user.utilities.logging.Log

public class InitWebViewClient(  private val  fragment: HomeScreenFragment): android.webkit.WebViewClient() {
    public override fun onPageFinished(view: android.webkit.WebView?, url: String?) {
        super.onPageFinished(view, url)
        Log.Companion.d("onPageFinished", view?.getProgress().toString())
        // A prior main-frame error takes precedence over progress; a finish below 100 with no
        // error changes nothing.
        if (fragment.webViewLoadedFlag) {
            fragment.showNoticePlaceholder(true)
        }else if (view?.getProgress() == 100) {
            fragment.noticeVisibleFlag =  true
            fragment.showNoticePlaceholder(false)
        }
    }

    public override fun onReceivedError(
        view: android.webkit.WebView?,
        request: android.webkit.WebResourceRequest?,
        error: android.webkit.WebResourceError?,
    ) {
        super.onReceivedError(view, request, error)
        // A main-frame error still counts as loaded, so the next onPageFinished takes the first branch.
        if (request?.isForMainFrame() != false) {
            fragment.webViewLoadedFlag =  true
        }
    }

    /**
     * When handleNoticeUrl returns false, the navigation is consumed and the WebView stays on its
     * page; otherwise the default result lets it load.
     */
    public override fun shouldOverrideUrlLoading(view: android.webkit.WebView?, url: String?): Boolean {
        if (!fragment.handleNoticeUrl(url)) {
            return true
        }
        return super.shouldOverrideUrlLoading(view, url)
    }

    public override fun shouldOverrideUrlLoading(
        view: android.webkit.WebView?,
        request: android.webkit.WebResourceRequest?,
    ): Boolean {
        if (!fragment.handleNoticeUrl(request?.getUrl()?.toString())) {
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }
}
