/*
 * Handles the Allow tap. It stops the foreground service, sends response "A", stores "A" as the
 * activity's response code for the observers that read it later, and logs an "allow" metrics event
 * for the full-screen alert.
 */
package app.notifications.response.listeners;

import android.view.View;

import com.selrivo.user.modules.notifications.ui.NotificationResponseActivity;
import com.selrivo.user.utilities.CommonUtility;

public final class AllowClickListener implements View.OnClickListener {


    public final NotificationResponseActivity activity;

    public AllowClickListener(NotificationResponseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.stopForegroundService();
        activity.sendResponse("A");
        activity.responseCode = "A";
        activity.savePropertyForMetrics("approval alert", CommonUtility.buildVerifyEventMap("allow", activity.visitorType, activity.ecomStatus, "fullscreen"));
    }
}
