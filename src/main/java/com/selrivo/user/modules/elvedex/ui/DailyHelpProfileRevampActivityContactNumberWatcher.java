package com.selrivo.user.modules.elvedex.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.CountryName;
import com.selrivo.user.utilities.KotlinUtils;

/**
 * Watches the new contact number while it is typed in the edit-contact panel: a change clears the
 * input's error, and the request button is enabled only while the number passes the same checks
 * RequestOtpClickListener makes (country-code rules outside India, the mobile rules otherwise).
 */
public class DailyHelpProfileRevampActivityContactNumberWatcher implements TextWatcher {
    public final DailyHelpProfileRevampActivity activity;
    public final String countryId;

    public DailyHelpProfileRevampActivityContactNumberWatcher(DailyHelpProfileRevampActivity activity, String countryId) {
        this.activity = activity;
        this.countryId = countryId;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String number = s.toString().trim();
        boolean valid;
        if (countryId != null && CountryName.INDIA != KotlinUtils.getCountryName(countryId)) {
            valid = !TextUtils.isEmpty(number) && CommonUtility.isValidPhoneWithCountryCode(number, null)
                    && CommonUtility.isValidPhoneForCountry(number);
        } else {
            valid = !TextUtils.isEmpty(number) && CommonUtility.isValidMobile(number)
                    && CommonUtility.isValidPhoneForCountry(number);
        }
        activity.binding.bottomSheetLayout.editNoTextLayout.setError(null);
        activity.binding.bottomSheetLayout.editNoRequestBtn.setEnabled(valid);
    }
}
