package com.selrivo.user.modules.elvedex.ui;

import android.view.View;

import com.selrivo.user.utilities.CommonUtility;

/**
 * Chooses an OTP to the helper's current mobile for editing free slots.
 */
public class DailyHelpProfileEnhancedActivitySlotOtpChoiceClickListener implements View.OnClickListener {
    public final DailyHelpProfileEnhancedActivity activity;

    public DailyHelpProfileEnhancedActivitySlotOtpChoiceClickListener(DailyHelpProfileEnhancedActivity dailyHelpProfileEnhancedActivity) {
        this.activity = dailyHelpProfileEnhancedActivity;
    }

    @Override
    public void onClick(View view) {
        // Cleared to mark the OTP path, as opposed to the code path in DailyHelpProfileEnhancedActivitySlotCodeChoiceClickListener.
        this.activity.isSlotOtpMode = false;
        this.activity.savePropertyForMetrics("my daily help", CommonUtility.buildDailyHelpMap("otp on number", CommonUtility.toLowerCaseOrEmpty(this.activity.profile.getDhelptypename()), "Profile", null, null));
        this.activity.requestTag = DailyHelpProfileEnhancedActivity.REQUEST_TAG.SEND_REQUEST;
        this.activity.showProgressBar();
        // Empty OTP and verification id mark this as the send step; DailyHelpProfileEnhancedActivityVerifySlotOtpClickListener sends the filled version.
        this.activity.viewModel.updateDailyHelpProfile(this.activity.profile.getDhelpid(), this.activity.profile.getDhelpmobile(), "", "", DailyHelpProfileEnhancedActivity.ACTION_TYPE.FREE_SLOTS.name(), "");
    }
}
