/*
 * Handles the OTP step in the daily help bottom sheet. An empty trimmed OTP shows an error below
 * the pin entry. Otherwise it saves a "verify details" metric, tags the request as VERIFY_REQUEST,
 * shows the loader and calls updateDailyHelpProfile with the OTP.
 */
package app.elvedex.listeners;

import android.text.TextUtils;
import android.view.View;

import com.selrivo.user.bah.R;
import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileRevampActivity;
import com.selrivo.user.utilities.CommonUtility;

public final class DailyHelpVerifyOtpClickListener implements View.OnClickListener {
    public final DailyHelpProfileRevampActivity activity;

    public DailyHelpVerifyOtpClickListener(DailyHelpProfileRevampActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DailyHelpProfileRevampActivity activity = this.activity;
        String otp = CommonUtility.getTrimmedText(activity.binding.bottomSheetLayout.pinEntryView);
        if (TextUtils.isEmpty(otp)) {
            activity.binding.bottomSheetLayout.freeSlotOtpError.setVisibility(View.VISIBLE);
            activity.binding.bottomSheetLayout.freeSlotOtpError.setText(activity.getString(R.string.edit_profile_otp_error));
        } else {
            activity.savePropertyForMetrics("my daily help", CommonUtility.buildDailyHelpMap("verify details", CommonUtility.toLowerCaseOrEmpty(activity.helpProfile.getDhelptypename()), "Profile", null, null));
            activity.requestTag = DailyHelpProfileRevampActivity.REQUEST_TAG.VERIFY_REQUEST;
            activity.showSheetLoading();
            // The profile's own mobile number and the activity's verificationId go along with the
            // OTP. The action type is always FREE_SLOTS here, whereas the code listener can choose
            // MOBILE.
            activity.viewModel.updateDailyHelpProfile(activity.helpProfile.getDhelpid(), activity.helpProfile.getDhelpmobile(), otp, activity.verificationId, DailyHelpProfileRevampActivity.ACTION_TYPE.FREE_SLOTS.name(), "");
        }
    }
}
