/*
 * Second step of changing the helper's number: reads the OTP typed into the contact pin view and
 * shows an error when it is empty, otherwise logs a metric and sends the OTP with pendingMobile
 * and the stored verificationId under the MOBILE action.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.text.TextUtils;
import android.view.View;

import com.selrivo.user.bah.R;
import com.selrivo.user.utilities.CommonUtility;

public class DailyHelpProfileEnhancedActivityVerifyNewMobileOtpClickListener implements View.OnClickListener {
    public final DailyHelpProfileEnhancedActivity activity;

    public DailyHelpProfileEnhancedActivityVerifyNewMobileOtpClickListener(DailyHelpProfileEnhancedActivity dailyHelpProfileEnhancedActivity) {
        this.activity = dailyHelpProfileEnhancedActivity;
    }

    @Override
    public void onClick(View view) {
        // requestTag is set to VERIFY_REQUEST before the empty check, so it stays changed even
        // when the click stops on the error.
        this.activity.requestTag = DailyHelpProfileEnhancedActivity.REQUEST_TAG.VERIFY_REQUEST;
        String trimmedText = CommonUtility.getTrimmedText(this.activity.pinEntryViewContactOtp);
        if (TextUtils.isEmpty(trimmedText)) {
            this.activity.contactOtpError.setVisibility(View.VISIBLE);
            this.activity.contactOtpError.setText(this.activity.getString(R.string.edit_profile_otp_error));
            return;
        }
        this.activity.savePropertyForMetrics("my daily help", CommonUtility.buildDailyHelpMap("enter otp to update", CommonUtility.toLowerCaseOrEmpty(this.activity.profile.getDhelptypename()), "Profile", null, null));
        this.activity.showProgressBar();
        // pendingMobile must still be the number the OTP was sent to; changing it between the two
        // steps sends a different number with this OTP.
        this.activity.viewModel.updateDailyHelpProfile(this.activity.profile.getDhelpid(), this.activity.pendingMobile, trimmedText, this.activity.verificationId, DailyHelpProfileEnhancedActivity.ACTION_TYPE.MOBILE.name(), "");
    }
}
