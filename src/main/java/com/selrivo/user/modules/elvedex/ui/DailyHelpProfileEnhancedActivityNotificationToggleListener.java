/*
 * Toggles the helper's notification setting: it reads the activity's notifyOn flag, logs a metric
 * naming the new state with the hire status, and asks the activity to set the opposite status.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.view.View;

import com.selrivo.user.utilities.CommonUtility;

public class DailyHelpProfileEnhancedActivityNotificationToggleListener implements View.OnClickListener {
    public final DailyHelpProfileEnhancedActivity activity;

    public DailyHelpProfileEnhancedActivityNotificationToggleListener(DailyHelpProfileEnhancedActivity dailyHelpProfileEnhancedActivity) {
        this.activity = dailyHelpProfileEnhancedActivity;
    }

    @Override
    public void onClick(View view) {
        // notifyOn true sends "0" (off) and returns early; false falls through to "1" (on). This
        // listener never flips notifyOn itself.
        if (this.activity.notifyOn) {
            this.activity.savePropertyForMetrics("my daily help", CommonUtility.buildDailyHelpMap("notification", CommonUtility.toLowerCaseOrEmpty(this.activity.profile.getDhelptypename()), "profile", "off", this.activity.hireStatus));
            this.activity.setNotificationStatus("0");
            return;
        }
        this.activity.savePropertyForMetrics("my daily help", CommonUtility.buildDailyHelpMap("notification", CommonUtility.toLowerCaseOrEmpty(this.activity.profile.getDhelptypename()), "profile", "on", this.activity.hireStatus));
        this.activity.setNotificationStatus("1");
    }
}
