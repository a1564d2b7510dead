package app.ui.callbacks

import androidx.lifecycle.Observer
import com.selrivo.user.app.AppController
import com.selrivo.user.common.entity.ContentWrapper
import com.selrivo.user.common.ui.CommonWebViewFragment
import com.selrivo.user.modules.dashboard.entity.HomeEffect

class RefreshEventObserver(private val fragment: CommonWebViewFragment) : Observer<ContentWrapper<HomeEffect>?> {
    override fun onChanged(contentWrapper: ContentWrapper<HomeEffect>?) {
        val homeEffect = contentWrapper?.value
        if (homeEffect is HomeEffect.RefreshEvent) {

            if (homeEffect.tabRefresh == "P2P" && fragment.url?.startsWith(AppController.getInstance().buyAndSellUrl) == true) {
                fragment.binding.webView.reload()
            } else if (homeEffect.tabRefresh == "HOMES" && fragment.url?.startsWith(AppController.getInstance().homesUrl) == true) {
                fragment.binding.webView.reload()
            }
        }
    }
}
