/*
 * Answers the notification with response code "L" when the leave-at-gate control is tapped, after
 * stopping the foreground service, and records the choice for metrics and analytics.
 */
package app.notifications.response.listeners;

import android.view.View;

import com.selrivo.user.modules.notifications.ui.NotificationResponseActivity;
import com.selrivo.user.utilities.CommonUtility;

public final class LeaveAtGateClickListener implements View.OnClickListener {
    public final NotificationResponseActivity activity;

    @Override
    public final void onClick(View view) {
        NotificationResponseActivity activity = this.activity;
        activity.stopForegroundService();
        // sendResponse gets "L" and responseCode is then set to the same value;
        // NetworkResponseObserver later passes responseCode to openCampaignScreen, so both must
        // change together.
        activity.sendResponse("L");
        activity.responseCode = "L";
        activity.savePropertyForMetrics("approval alert",
                CommonUtility.buildVerifyEventMap("leave at gate",
                        activity.visitorType, activity.ecomStatus, "fullscreen"));
        activity.saveActionForAnalytics("mg_clicked_delegate", "notification",
                "mg_fullNotificationPage");
    }

    public LeaveAtGateClickListener(NotificationResponseActivity activity) {
        this.activity = activity;
    }
}
