/*
 * Runs when the user picks the six-digit code option for free slots: it sets isSlotOtpMode, logs
 * the choice and shows the code view.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.view.View;

import com.selrivo.user.utilities.CommonUtility;

public class DailyHelpProfileEnhancedActivitySlotCodeChoiceClickListener implements View.OnClickListener {
    public final DailyHelpProfileEnhancedActivity activity;

    public DailyHelpProfileEnhancedActivitySlotCodeChoiceClickListener(DailyHelpProfileEnhancedActivity dailyHelpProfileEnhancedActivity) {
        this.activity = dailyHelpProfileEnhancedActivity;
    }

    @Override
    public void onClick(View view) {
        // isSlotOtpMode true marks the code path; the OTP choice listener clears it for the OTP
        // path.
        this.activity.isSlotOtpMode = true;
        this.activity.savePropertyForMetrics("my daily help", CommonUtility.buildDailyHelpMap("6 digit nestora code", CommonUtility.toLowerCaseOrEmpty(this.activity.profile.getDhelptypename()), "Profile", null, null));
        this.activity.showSelrivoCodeView();
    }
}
