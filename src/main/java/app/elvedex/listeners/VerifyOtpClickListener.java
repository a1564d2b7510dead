/*
 * Submits the entered OTP with the number stored by RequestOtpClickListener and the activity's
 * verification id, or shows an error when no OTP was typed.
 */
package app.elvedex.listeners;

import android.text.TextUtils;
import android.view.View;

import com.selrivo.user.bah.R;
import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileRevampActivity;
import com.selrivo.user.utilities.CommonUtility;

public final class VerifyOtpClickListener implements View.OnClickListener {
    public final DailyHelpProfileRevampActivity activity;

    public VerifyOtpClickListener(DailyHelpProfileRevampActivity activity) {
        this.activity = activity;
    }

        @Override
        public final void onClick(View view) {
            // The tag is set before the empty check, so a rejected submit still changes it.
            activity.requestTag = DailyHelpProfileRevampActivity.REQUEST_TAG.VERIFY_REQUEST;
            String otp = CommonUtility.getTrimmedText(activity.binding.bottomSheetLayout.pinEntryViewContactOtp);
            // An empty OTP shows the error, sends nothing and saves no metric.
            if (TextUtils.isEmpty(otp)) {
                activity.binding.bottomSheetLayout.contactOtpError.setVisibility(View.VISIBLE);
                activity.binding.bottomSheetLayout.contactOtpError.setText(activity.getString(R.string.edit_profile_otp_error));
            } else {
                activity.savePropertyForMetrics("my daily help", CommonUtility.buildDailyHelpMap(
                        "enter otp to update", CommonUtility.toLowerCaseOrEmpty(
                                activity.helpProfile.getDhelptypename()), "Profile", null, null));
                activity.showSheetLoading();
                // mobileNumber is whatever RequestOtpClickListener last stored, and MOBILE is the
                // same action type it used.
                activity.viewModel.updateDailyHelpProfile(activity.helpProfile.getDhelpid(), activity.mobileNumber, otp,
                        activity.verificationId, DailyHelpProfileRevampActivity.ACTION_TYPE.MOBILE.name(), "");
            }
        }
}
