/*
 * Verifies the free-slot OTP: the trimmed pin from pinEntryViewFreeSlot is checked, stored in
 * enteredOtp and sent with the profile's mobile and verificationId under the FREE_SLOTS action.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.text.TextUtils;
import android.view.View;

import com.selrivo.user.bah.R;
import com.selrivo.user.utilities.CommonUtility;

public class DailyHelpProfileEnhancedActivityVerifySlotOtpClickListener implements View.OnClickListener {
    public final DailyHelpProfileEnhancedActivity activity;

    public DailyHelpProfileEnhancedActivityVerifySlotOtpClickListener(DailyHelpProfileEnhancedActivity dailyHelpProfileEnhancedActivity) {
        this.activity = dailyHelpProfileEnhancedActivity;
    }

    @Override
    public void onClick(View view) {
        String trimmedText = CommonUtility.getTrimmedText(this.activity.pinEntryViewFreeSlot);
        // Whitespace-only input trims to empty and shows the error; unlike the mobile verify
        // listener, requestTag is left untouched on this path.
        if (TextUtils.isEmpty(trimmedText)) {
            this.activity.freeSlotOtpError.setVisibility(View.VISIBLE);
            this.activity.freeSlotOtpError.setText(this.activity.getString(R.string.edit_profile_otp_error));
            return;
        }
        this.activity.savePropertyForMetrics("my daily help", CommonUtility.buildDailyHelpMap("verify details", CommonUtility.toLowerCaseOrEmpty(this.activity.profile.getDhelptypename()), "Profile", null, null));
        // enteredOtp and requestTag change only after the input passes the check.
        this.activity.enteredOtp = trimmedText;
        this.activity.requestTag = DailyHelpProfileEnhancedActivity.REQUEST_TAG.VERIFY_REQUEST;
        this.activity.showProgressBar();
        this.activity.viewModel.updateDailyHelpProfile(this.activity.profile.getDhelpid(), this.activity.profile.getDhelpmobile(), trimmedText, this.activity.verificationId, DailyHelpProfileEnhancedActivity.ACTION_TYPE.FREE_SLOTS.name(), "");
    }
}
