/*
 * Validates the contact number typed into the bottom sheet against the flat's country rules. When
 * it passes, the number is stored, loading is shown and a mobile update request is sent.
 */
package app.elvedex.listeners;

import android.text.TextUtils;
import android.view.View;

import com.selrivo.user.bah.R;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileRevampActivity;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.CountryName;
import com.selrivo.user.utilities.KotlinUtils;

public final class RequestOtpClickListener implements View.OnClickListener {
    public final DailyHelpProfileRevampActivity activity;

    public RequestOtpClickListener(DailyHelpProfileRevampActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The tag is set before validation, so it changes even when the input is rejected.
        activity.requestTag = DailyHelpProfileRevampActivity.REQUEST_TAG.SEND_REQUEST;
        String number = CommonUtility
                .getTrimmedText(activity.binding.bottomSheetLayout.editNoTextLayout
                        .getEditText());
        Flat flat = activity.flat;
        String countryId = flat == null ? null : flat.getCountryId();
        // Only a known non-Indian country takes the country-code check; a null country id, as with
        // no flat, falls to the isValidMobile branch.
        if (countryId != null && CountryName.INDIA != KotlinUtils.getCountryName(countryId)) {
            // Either branch also requires isValidPhoneForCountry, and an empty number fails before
            // any validator runs.
            if (TextUtils.isEmpty(number) || !CommonUtility
                    .isValidPhoneWithCountryCode(number, null) || !CommonUtility
                    .isValidPhoneForCountry(number)) {
                activity.binding.bottomSheetLayout.editNoTextLayout
                        .setError(activity.getString(R.string.error_invalid_mob));
                // On failure the field shows the error, and nothing is logged or sent.
                return;
            }
        } else {
            if (TextUtils.isEmpty(number) || !CommonUtility
                    .isValidMobile(number) || !CommonUtility
                    .isValidPhoneForCountry(number)) {
                activity.binding.bottomSheetLayout.editNoTextLayout
                        .setError(activity.getString(R.string.error_invalid_mob));
                return;
            }
        }
        activity.savePropertyForMetrics("my daily help", CommonUtility.buildDailyHelpMap(
                "request otp to update", CommonUtility
                        .toLowerCaseOrEmpty(activity.helpProfile.getDhelptypename()), "Profile", null, null));
        // VerifyOtpClickListener later sends this stored number together with the entered OTP.
        activity.mobileNumber = number;
        activity.showSheetLoading();
        // Empty strings fill the OTP and verification id positions for this first step.
        activity.viewModel.updateDailyHelpProfile(activity.helpProfile.getDhelpid(), number,
                "","",DailyHelpProfileRevampActivity.ACTION_TYPE.MOBILE.name(), "");
    }
}
