/*
 * Handles a failed activity-feed notification response. On every emission it calls
 * showErrorScreen(false, null), then shows a toast with the error message only when the response
 * is non-null and its tag equals ActivityFeedFragment, ignoring case.
 */
package app.dashboard.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.dashboard.ui.fragments.ActivityFeedBasicFragment
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData
import com.selrivo.user.utilities.CommonUtility

class ActivityFeedNotificationFailureObserver(private val activityFeedFragment: ActivityFeedBasicFragment) : Observer<NetworkResponseData?> {
    override fun onChanged(networkResponseData: NetworkResponseData?) {
        activityFeedFragment.showErrorScreen(false, null)
        if (networkResponseData != null && "ActivityFeedFragment".equals(networkResponseData.tag, ignoreCase = true)) CommonUtility.showCompleteToast(networkResponseData.errorMessage)
    }
}
