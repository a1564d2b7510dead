/*
 * Reloads the fragment's web view when a RefreshEvent names the tab whose page is currently shown.
 * Other effects and null wrappers or values are ignored.
 */
package app.ui.callbacks

import androidx.lifecycle.Observer
import com.selrivo.user.utilities.ServerAddresses
import com.selrivo.user.common.entity.ContentWrapper
import com.selrivo.user.common.ui.CommonWebViewFragment
import com.selrivo.user.modules.dashboard.entity.HomeEffect

class RefreshEventObserver(private val fragment: CommonWebViewFragment) : Observer<ContentWrapper<HomeEffect>?> {
    override fun onChanged(contentWrapper: ContentWrapper<HomeEffect>?) {
        val homeEffect = contentWrapper?.getValue()
        if (homeEffect is HomeEffect.RefreshEvent) {

            // The tab name must match and the current URL must start with that tab's page address.
            // A null url gives null, not true, so nothing reloads.
            if (homeEffect.tabRefresh == "P2P" && fragment.url?.startsWith(ServerAddresses.BUY_AND_SELL_PAGE) == true) {
                fragment.binding.webView.reload()
            } else if (homeEffect.tabRefresh == "HOMES" && fragment.url?.startsWith(ServerAddresses.HOMES_PAGE) == true) {
                fragment.binding.webView.reload()
            }
        }
    }
}
