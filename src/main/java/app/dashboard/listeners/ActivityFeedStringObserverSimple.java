/*
 * Observer for a message string that ignores null. A non-null message clears the error screen and
 * is then shown as a toast.
 */
package app.dashboard.listeners;

import androidx.lifecycle.Observer;

import com.selrivo.user.modules.dashboard.ui.fragments.ActivityFeedFragment;
import com.selrivo.user.utilities.CommonUtility;

import java.util.Objects;

public final class ActivityFeedStringObserverSimple implements Observer {
    public final ActivityFeedFragment fragment;

    public ActivityFeedStringObserverSimple(ActivityFeedFragment activityFeedFragment) {
        this.fragment = activityFeedFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ActivityFeedFragment activityFeedFragment = this.fragment;
        String message = (String) obj;
        // Throws NullPointerException at once if no fragment was supplied, even when the message
        // is null.
        Objects.requireNonNull(activityFeedFragment);
        if (message != null) {
            activityFeedFragment.showErrorScreen(false, null);
            CommonUtility.showCompleteToast(message);
        }
    }
}
