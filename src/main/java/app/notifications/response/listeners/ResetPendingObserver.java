/*
 * Drops the activity's campaign item whenever any non-null string arrives, so
 * ActivityFinishObserver and ValidationResponseObserver no longer open the campaign screen. The
 * string's content is never inspected.
 */
package app.notifications.response.listeners;

import androidx.lifecycle.Observer;

import com.selrivo.user.modules.notifications.ui.NotificationResponseActivity;

public final class ResetPendingObserver implements Observer {


    public final NotificationResponseActivity activity;

    public ResetPendingObserver(NotificationResponseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
            String reason = (String) o;
            if (reason != null) {
                activity.campaignItem = null;
            }
    }
}
