package app.notifications.response.listeners;

import android.view.View;

import com.selrivo.user.bah.R;
import com.selrivo.user.modules.notifications.ui.NotificationResponseActivity;
import com.selrivo.user.modules.notifications.ui.ExitConfirmListener;
import com.selrivo.user.utilities.CommonUtility;

/**
 * Close button handler. It asks for confirmation, then records the close tap in analytics and
 * metrics.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final NotificationResponseActivity activity;

    @Override
    public final void onClick(View view) {
        NotificationResponseActivity activity = this.activity;
        // This only opens the dialog; what Confirm does is up to ExitConfirmListener.
        // The two events below are recorded on every tap, whatever the user then picks.
        activity.showAlertDialog(activity, null, activity.getString(R.string.dialog_desc_eintercom_notification),
                "Confirm", "Cancel", new ExitConfirmListener(activity));

        activity.saveActionForAnalytics("mg_clicked_close_notification", "notification",
                "mg_fullNotificationPage");

        activity.savePropertyForMetrics("approval alert",
                CommonUtility.buildVerifyEventMap("dismiss",
                        activity.visitorType, activity.ecomStatus, "fullscreen"));
    }

    public DismissClickListener(NotificationResponseActivity activity) {
        this.activity = activity;
    }
}
