/*
 * When the user switches to tab 2, 3 or 4, it asks the web page to refresh its ads, but only if
 * the loaded URL starts with that tab's page address.
 */
package app.ui.callbacks

import androidx.lifecycle.Observer
import com.selrivo.user.common.ui.CommonWebViewFragment
import com.selrivo.user.utilities.ServerAddresses
import com.selrivo.user.utilities.logging.Log

class TabChangedObserver(private val fragment: CommonWebViewFragment) : Observer<Int?> {
    override fun onChanged(tab: Int?) {
        Log.debug(fragment.TAG, "tabChangedObserver: tab: $tab")
        // Any other tab value, including null, does nothing; a null url fails the check against
        // true, so no script runs.
        when (tab) {
            // The empty callback ignores whatever the script returns.
            2 -> if (fragment.url?.startsWith(ServerAddresses.HOMES_PAGE) == true) fragment.binding.webView.evaluateJavascript("javascript:window.refreshAd() ") { }
            3 -> if (fragment.url?.startsWith(ServerAddresses.BUY_AND_SELL_PAGE) == true) fragment.binding.webView.evaluateJavascript("javascript:window.refreshAd() ") { }
            4 -> if (fragment.url?.startsWith(ServerAddresses.STORES_PAGE) == true) fragment.binding.webView.evaluateJavascript("javascript:window.refreshAd() ") { }
        }
    }
}
