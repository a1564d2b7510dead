/*
 * Hides HomeScreenFragment's communication section when its web view reports a load error, after
 * logging the error under the fragment's tag.
 */
package com.selrivo.user.modules.dashboard.ui.fragments

import com.selrivo.user.utilities.logging.Log

public class CommunicationWebViewClient(  private val  fragment: HomeScreenFragment): android.webkit.WebViewClient() {
    public override fun onReceivedError(
        view: android.webkit.WebView?,
        request: android.webkit.WebResourceRequest?,
        error: android.webkit.WebResourceError?,
    ) {
        Log.Companion.d(fragment.TAG, error?.toString())
        // There is no main-frame check here, so any reported error, even one for a subresource,
        // hides both the parent layout and the title.
        fragment.rootView.findViewById<android.widget.RelativeLayout>(com.selrivo.user.bah.R.id.rlCommunicationParent).setVisibility(
            android.view.View.GONE
        )
        fragment.rootView.findViewById<android.widget.TextView>(com.selrivo.user.bah.R.id.tvCommunicationTitle).setVisibility(
            android.view.View.GONE
        )
    }
}
