/*
 * Sets up and loads the fragment's web view each time a non-null Flat is observed, and ignores
 * null values. The flat is stored on the fragment, then web view settings are applied: JavaScript,
 * DOM storage, wide viewport, zoom controls off, overlay scrollbars and third-party cookies. The
 * fragment's chrome client, web view client and download listener are installed before loading.
 * The fragment is exposed to page scripts as "android". Only after all of this does
 * fragment.loadUrl() run, so the first page load already has these settings and callbacks.
 */
package app.ui.callbacks

import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import androidx.lifecycle.Observer
import com.selrivo.user.common.ui.CommonWebViewFragment
import com.selrivo.user.common.ui.CommonWebViewFragmentChromeClient
import com.selrivo.user.common.ui.CommonWebViewFragmentWebViewClient
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.utilities.logging.Log

class ActiveFlatObserver(
    private val fragment: CommonWebViewFragment,
) : Observer<Flat?> {
    override fun onChanged(flat: Flat?) {
        Log.v(fragment.TAG, "activeFlatObserver")
        flat?.let {
            // The flat is stored before loadUrl(), so the fragment already holds it when building
            // and loading the page.
            fragment.flat = flat

            fragment.binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
            fragment.binding.webView.settings.javaScriptEnabled = true
            fragment.binding.webView.settings.domStorageEnabled = true
            fragment.binding.webView.settings.loadsImagesAutomatically = true
            fragment.binding.webView.settings.loadWithOverviewMode = true
            fragment.binding.webView.settings.useWideViewPort = true
            fragment.binding.webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            fragment.binding.webView.isScrollbarFadingEnabled = true
            fragment.binding.webView.settings.builtInZoomControls = false
            fragment.binding.webView.settings.displayZoomControls = false
            fragment.binding.webView.settings.pluginState = WebSettings.PluginState.ON
            fragment.binding.webView.addJavascriptInterface(fragment, "android")
            fragment.binding.webView.settings.setJavaScriptCanOpenWindowsAutomatically(true)
            fragment.binding.webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
            CookieManager.getInstance().setAcceptThirdPartyCookies(fragment.binding.webView, true)
            fragment.binding.webView.webChromeClient = CommonWebViewFragmentChromeClient(fragment)
            fragment.binding.webView.webViewClient = CommonWebViewFragmentWebViewClient(fragment)
            fragment.binding.webView.setDownloadListener(DownloadStartListener(fragment))
            // A second non-null Flat repeats the whole setup and loads the page again.
            fragment.loadUrl()
        }
    }
}
