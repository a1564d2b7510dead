/*
 * Observer for a network result on the activity feed. Each branch first clears the error screen. A
 * success then shows a green daily-help-added toast and reloads the feed. A failure logs the
 * server's error message and shows it in a toast.
 */
package app.dashboard.listeners;

import androidx.lifecycle.Observer;

import com.selrivo.user.bah.R;
import com.selrivo.user.modules.dashboard.ui.fragments.ActivityFeedFragment;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.logging.Log;

import app.text.AppHelpers;

public final class ActivityFeedNetworkResultObserver implements Observer {
    public final ActivityFeedFragment fragment;

    public ActivityFeedNetworkResultObserver(ActivityFeedFragment activityFeedFragment) {
        this.fragment = activityFeedFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ActivityFeedFragment activityFeedFragment = this.fragment;
        NetworkResponseData networkResponseData = (NetworkResponseData) obj;
        // A null result only hides the error screen, with no toast and no refresh.
        if (networkResponseData == null) {
            activityFeedFragment.showErrorScreen(false, null);
        } else if (networkResponseData.success) {
            activityFeedFragment.showErrorScreen(false, null);
            CommonUtility.showGreenToast(activityFeedFragment.getString(R.string.dailyhelp_added_success));
            // The refresh follows the toast, so the confirmation appears even while the reload is
            // pending.
            activityFeedFragment.refreshFeed();
        } else {
            activityFeedFragment.showErrorScreen(false, null);
            activityFeedFragment.getString(R.string.tryAgain);
            String errorMessage = networkResponseData.errorMessage;
            Log.Companion.log("ActivityFeedFragment", AppHelpers.concatTwoStrings("responseData: ", errorMessage));
            // The message is shown exactly as received, so a null or empty errorMessage reaches
            // showCompleteToast unchanged.
            CommonUtility.showCompleteToast(errorMessage);
        }
    }
}
