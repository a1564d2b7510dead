/*
 * Checks the number in the add-number layout of DailyHelpProfileRevampActivity on every text
 * change. It enables the submit button with a gradient background when the number is valid, and
 * disables it with a grey background otherwise. A valid number is also written to
 * activity.mobileNumber. A null country code or India uses isValidMobile, while any other country
 * uses isValidPhoneWithCountryCode. The activity's binding must be non-null while the watcher is
 * attached.
 */
package com.selrivo.user.modules.elvedex.ui

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.selrivo.user.bah.R
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.CountryName
import com.selrivo.user.utilities.KotlinUtils

class PhoneNumberTextWatcher
(val activity: DailyHelpProfileRevampActivity,
 val countryCode: String?) : TextWatcher {
    // No work is needed before a change; all checks run in onTextChanged.
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    // Both branches also require isValidPhoneForCountry. Invalid input only shows "Invalid Number"
    // once it is longer than 10 characters; for example, "98765" just disables the button, while
    // an invalid 11-character entry also sets the error.
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val phoneNumber = s.toString()
        if (countryCode == null || CountryName.INDIA == KotlinUtils.getCountryName(countryCode)) {
            if (!TextUtils.isEmpty(phoneNumber) && CommonUtility.isValidMobile(phoneNumber) && CommonUtility.isValidPhoneForCountry(phoneNumber)) {
                activity.binding!!.addNumberLayout.mobileNumberInput.setError(null)
                // mobileNumber only changes on valid input, so after an invalid edit it keeps the
                // last valid number.
                activity.mobileNumber = phoneNumber
                activity.binding!!.addNumberLayout.submitButton.isClickable = true
                activity.binding!!.addNumberLayout.submitButton.background = ContextCompat.getDrawable(
                    activity,
                    R.drawable.button_background_gradient_rounded
                )
            } else {
                activity.binding!!.addNumberLayout.submitButton.isClickable = false
                activity.binding!!.addNumberLayout.submitButton.background = ContextCompat.getDrawable(
                    activity,
                    R.drawable.button_background_grey_rounded
                )
                if (phoneNumber.length > 10) activity.binding!!.addNumberLayout.mobileNumberInput.error =
                    "Invalid Number"
            }
        } else {
            // This branch passes null as the second argument, so the given countryCode only
            // chooses the branch and is not passed to the check.
            if (!TextUtils.isEmpty(phoneNumber) && CommonUtility.isValidPhoneWithCountryCode(
                    phoneNumber,
                    null
                ) && CommonUtility.isValidPhoneForCountry(phoneNumber)
            ) {
                activity.binding!!.addNumberLayout.mobileNumberInput.error = null
                activity.mobileNumber = phoneNumber
                activity.binding!!.addNumberLayout.submitButton.isClickable = true
                activity.binding!!.addNumberLayout.submitButton.background = ContextCompat.getDrawable(
                    activity,
                    R.drawable.button_background_gradient_rounded
                )
            } else {
                activity.binding!!.addNumberLayout.submitButton.isClickable = false
                activity.binding!!.addNumberLayout.submitButton.background = ContextCompat.getDrawable(
                    activity,
                    R.drawable.button_background_grey_rounded
                )
                if (phoneNumber.length > 10) activity.binding!!.addNumberLayout.mobileNumberInput.error =
                    "Invalid Number"
            }
        }
    }

    // Validation already ran in onTextChanged, so nothing is left to do here.
    override fun afterTextChanged(s: Editable) {
    }

}
