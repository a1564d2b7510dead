/*
 * Observer for a feed network response. It always clears the error screen, then shows the error
 * message as a toast only when the response is non-null and its tag equals "ActivityFeedFragment",
 * ignoring case.
 */
package app.dashboard.listeners;

import androidx.lifecycle.Observer;

import com.selrivo.user.modules.dashboard.ui.fragments.ActivityFeedFragment;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.utilities.CommonUtility;

public final class ActivityFeedResponseObserver implements Observer {
    public final ActivityFeedFragment fragment;

    public ActivityFeedResponseObserver(ActivityFeedFragment activityFeedFragment) {
        this.fragment = activityFeedFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NetworkResponseData networkResponseData = (NetworkResponseData) obj;
        fragment.showErrorScreen(false, null);
        // Calling equalsIgnoreCase on the literal means a null tag simply fails the check instead
        // of throwing; any other tag produces no toast.
        if (networkResponseData != null && "ActivityFeedFragment".equalsIgnoreCase(networkResponseData.tag)) {
            CommonUtility.showCompleteToast(networkResponseData.errorMessage);
        }
    }
}
