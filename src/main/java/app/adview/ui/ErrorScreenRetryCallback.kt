/*
 * On retry from the error screen, resets the action bar to its non-error state in white, then
 * rebuilds the web views, in that order.
 */
package app.adview.ui

import com.selrivo.adsdk.R
import com.selrivo.user.common.ui.ErrorScreenHandler
import com.selrivo.user.modules.adView.ui.AdViewActivity

class ErrorScreenRetryCallback(private val activity: AdViewActivity): ErrorScreenHandler.ErrorScreenCallBack {
    override fun onRetry() {
        activity.configureActionBar(false, null, R.color.white)
        activity.setupWebViews()
    }
}
