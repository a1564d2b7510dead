/*
 * Observer for a message string that does nothing on null. A non-null message clears the error
 * screen and is shown as a toast.
 */
package app.dashboard.listeners;

import androidx.lifecycle.Observer;

import com.selrivo.user.modules.dashboard.ui.fragments.ActivityFeedFragment;
import com.selrivo.user.utilities.CommonUtility;

import java.util.Objects;

public final class ActivityFeedStringObserverChecked implements Observer {
    public final ActivityFeedFragment fragment;

    public ActivityFeedStringObserverChecked(ActivityFeedFragment activityFeedFragment) {
        this.fragment = activityFeedFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ActivityFeedFragment activityFeedFragment = this.fragment;
        String message = (String) obj;
        // Throws NullPointerException immediately if the listener was built without a fragment,
        // before the message is inspected.
        Objects.requireNonNull(activityFeedFragment);
        if (message != null) {
            activityFeedFragment.showErrorScreen(false, null);
            CommonUtility.showCompleteToast(message);
        }
    }
}
