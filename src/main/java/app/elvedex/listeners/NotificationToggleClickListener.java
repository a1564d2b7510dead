/*
 * Flips notifications for the shown daily help, based on the activity's notifyOn flag. When the
 * flag is on, it records an "off" metric and sends status "0"; when it is off, it records "on" and
 * sends "1". notifyOn is only read here, so the direction of the next tap depends on how the
 * activity updates that flag.
 */
package app.elvedex.listeners;

import android.view.View;

import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileRevampActivity;
import com.selrivo.user.utilities.CommonUtility;

public final class NotificationToggleClickListener implements View.OnClickListener {
    public final DailyHelpProfileRevampActivity activity;

    @Override
    public final void onClick(View view) {
        DailyHelpProfileRevampActivity dailyHelpProfileRevampActivity = this.activity;
        // The metric records the new state, not the current one, and it is saved before the status
        // call is made.
        if (dailyHelpProfileRevampActivity.notifyOn) {
            dailyHelpProfileRevampActivity.savePropertyForMetrics("my daily help", CommonUtility.buildDailyHelpMap("notification", CommonUtility.toLowerCaseOrEmpty(dailyHelpProfileRevampActivity.helpProfile.getDhelptypename()), "profile", "off", dailyHelpProfileRevampActivity.hiredStatus));
            dailyHelpProfileRevampActivity.setNotificationStatus("0");
            return;
        }
        dailyHelpProfileRevampActivity.savePropertyForMetrics("my daily help", CommonUtility.buildDailyHelpMap("notification", CommonUtility.toLowerCaseOrEmpty(dailyHelpProfileRevampActivity.helpProfile.getDhelptypename()), "profile", "on", dailyHelpProfileRevampActivity.hiredStatus));
        dailyHelpProfileRevampActivity.setNotificationStatus("1");
    }

    public NotificationToggleClickListener(DailyHelpProfileRevampActivity dailyHelpProfileRevampActivity) {
        this.activity = dailyHelpProfileRevampActivity;
    }
}
