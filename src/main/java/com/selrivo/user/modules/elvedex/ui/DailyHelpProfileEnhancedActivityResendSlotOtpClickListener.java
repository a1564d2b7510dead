/*
 * Re-sends the free-slot OTP to the profile's stored mobile, with empty OTP and verification id,
 * after showing progress and tagging the request as a send.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.view.View;

/**
 * Issues the same free-slot OTP send as DailyHelpProfileEnhancedActivitySlotOtpChoiceClickListener, but leaves isSlotOtpMode unchanged and logs no
 * metric.
 */
public class DailyHelpProfileEnhancedActivityResendSlotOtpClickListener implements View.OnClickListener {
    public final DailyHelpProfileEnhancedActivity activity;

    public DailyHelpProfileEnhancedActivityResendSlotOtpClickListener(DailyHelpProfileEnhancedActivity dailyHelpProfileEnhancedActivity) {
        this.activity = dailyHelpProfileEnhancedActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showProgressBar();
        // requestTag is shared with the verify listeners, which set VERIFY_REQUEST, so it must be
        // reset to SEND_REQUEST before each resend call.
        this.activity.requestTag = DailyHelpProfileEnhancedActivity.REQUEST_TAG.SEND_REQUEST;
        this.activity.viewModel.updateDailyHelpProfile(this.activity.profile.getDhelpid(), this.activity.profile.getDhelpmobile(), "", "", DailyHelpProfileEnhancedActivity.ACTION_TYPE.FREE_SLOTS.name(), "");
    }
}
