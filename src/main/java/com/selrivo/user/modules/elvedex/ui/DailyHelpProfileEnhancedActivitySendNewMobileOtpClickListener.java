/*
 * Sends an OTP to the new mobile number held in pendingMobile, showing progress and tagging the
 * request as a send; pendingMobile must be set before this click.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.view.View;

public class DailyHelpProfileEnhancedActivitySendNewMobileOtpClickListener implements View.OnClickListener {
    public final DailyHelpProfileEnhancedActivity activity;

    public DailyHelpProfileEnhancedActivitySendNewMobileOtpClickListener(DailyHelpProfileEnhancedActivity dailyHelpProfileEnhancedActivity) {
        this.activity = dailyHelpProfileEnhancedActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showProgressBar();
        // Uses pendingMobile rather than the profile's current mobile, so the OTP goes to the
        // number being changed to.
        this.activity.requestTag = DailyHelpProfileEnhancedActivity.REQUEST_TAG.SEND_REQUEST;
        // Empty OTP and verification id mark this as the send step; DailyHelpProfileEnhancedActivityVerifyNewMobileOtpClickListener repeats the call with both
        // filled.
        this.activity.viewModel.updateDailyHelpProfile(this.activity.profile.getDhelpid(), this.activity.pendingMobile, "", "", DailyHelpProfileEnhancedActivity.ACTION_TYPE.MOBILE.name(), "");
    }
}
