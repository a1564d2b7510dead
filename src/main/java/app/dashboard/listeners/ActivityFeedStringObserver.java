/*
 * Observer for a message string. It always clears the error screen, then shows the string as a
 * toast only when it is non-null.
 */
package app.dashboard.listeners;

import androidx.lifecycle.Observer;

import com.selrivo.user.modules.dashboard.ui.fragments.ActivityFeedFragment;
import com.selrivo.user.utilities.CommonUtility;

public final class ActivityFeedStringObserver implements Observer {
    public final ActivityFeedFragment fragment;

    public ActivityFeedStringObserver(ActivityFeedFragment activityFeedFragment) {
        this.fragment = activityFeedFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String message = (String) obj;
        // This runs before the null check, so even a null message hides the error screen.
        fragment.showErrorScreen(false, null);
        if (message != null) {
            CommonUtility.showCompleteToast(message);
        }
    }
}
