/*
 * Retry handler for the activity feed's error screen; a retry only calls showErrorScreen(false,
 * null) on the fragment.
 */
package app.dashboard.listeners

import com.selrivo.user.common.ui.ErrorScreenHandler
import com.selrivo.user.modules.dashboard.ui.fragments.ActivityFeedBasicFragment

class ActivityFeedErrorCallback(private val fragment: ActivityFeedBasicFragment) :
    ErrorScreenHandler.ErrorScreenCallBack {
    override fun onRetry() {
        fragment.showErrorScreen(false, null)
    }
}
