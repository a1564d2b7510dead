/*
 * Observes the result of sending a reminder from the activity feed. It calls
 * showErrorScreen(false, null) on the fragment, then either shows a green success toast or logs
 * the error message and shows it in a toast.
 */
package app.dashboard.listeners;

import androidx.lifecycle.Observer;

import com.selrivo.user.bah.R;
import com.selrivo.user.modules.dashboard.ui.fragments.ActivityFeedFragment;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.logging.Log;

public final class ReminderResultObserver implements Observer {

    public final ActivityFeedFragment fragment;

    public ReminderResultObserver(ActivityFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object data) {
        ActivityFeedFragment this_ = fragment;
        // The raw Observer passes Object, so a value that is not a NetworkResponseData throws
        // ClassCastException here.
        NetworkResponseData resultData = (NetworkResponseData) data;
        this_.showErrorScreen(false, null);
        // For null data only the showErrorScreen call runs and no toast appears.
        if (resultData != null) {
            this_.showErrorScreen(false, null);
            if (!resultData.success) {
                String errorMsg = resultData.errorMessage;
                Log.INSTANCE.log("ActivityFeedFragment", errorMsg);
                CommonUtility.showCompleteToast(resultData.errorMessage);
            } else {
                CommonUtility.showGreenToast(this_.getString(R.string.send_reminder_success));
            }
        }
    }
}
