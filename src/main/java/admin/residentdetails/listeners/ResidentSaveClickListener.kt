/*
 * Validates the resident edit form on save and, once every check passes, submits an approval
 * request through the activity's view model. Checks run in a fixed order: name, mobile, email,
 * building and flat, then resident type. The first failure sets a field error or shows a toast and
 * stops the handler. The request is then built from the same views that were validated.
 */
package admin.residentdetails.listeners

import android.view.View
import android.widget.Toast
import com.selrivo.user.bah.R
import com.selrivo.user.modules.admin.entity.Applicant
import com.selrivo.user.modules.admin.ui.AdminResidentDetailsEditActivity
import com.selrivo.user.modules.flats.entity.FlatListPojo
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils
import com.selrivo.user.utilities.logging.Log

class ResidentSaveClickListener(
    private val activity: AdminResidentDetailsEditActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        AdminResidentDetailsEditActivity.DEFAULT_VALUE
        // The name is read from the phoneInput field, which also supplies uname below.
        val nameText = activity.binding.phoneInput.text
        Log.debug(
            "AdminResidentDetailsActivity",
            "Name text ${activity.binding.phoneInput.text}"
        )
        // Trimming every char up to a space makes a blank or whitespace-only entry count as empty,
        // so "  " fails as required.
        if (nameText == null || nameText.toString().trim { it <= ' ' }.isEmpty()) {
            activity.binding.phoneInput.error =
                activity.getString(R.string.error_field_required)
            activity.binding.phoneInput.requestFocus()
            return
        }

        // The mobile number is read from addressInput, which also supplies the request's mobile
        // value.
        val mobileText = activity.binding.addressInput.text
        Log.debug(
            "AdminResidentDetailsActivity",
            "Mobile Text ${activity.binding.addressInput.text}"
        )
        if (mobileText == null || mobileText.toString().trim { it <= ' ' }.isEmpty()) {
            activity.binding.addressInput.error =
                activity.getString(R.string.error_field_required)
            activity.binding.addressInput.requestFocus()
            return
        }

        // When the activity's country code equals the default one, the number takes the parse
        // path; any other code is checked together with the number.
        if (activity.countryCode == KotlinUtils.getDefaultCountryCode()) {
            // For the default country the number is parsed before it is validated.
            val mobileInput = mobileText.toString().trim { it <= ' ' }
            val parsedMob = CommonUtility.parsePhoneNumber(mobileInput)
            // When parsePhoneNumber returns null, the validator is called with a null number.
            if (!CommonUtility.isValidPhoneForCountry(parsedMob?.number)) {
                activity.binding.addressInput.error =
                    activity.getString(R.string.error_invalid_mob)
                return
            }
        } else if (!CommonUtility.isValidPhoneWithCountryCode(mobileText.toString(), activity.countryCode)) {
            activity.binding.addressInput.error =
                activity.getString(R.string.error_invalid_mob)
            return
        }

        val emailText = activity.binding.emailInput.text
        Log.debug(
            "AdminResidentDetailsActivity",
            "Email Text ${activity.binding.emailInput.text}"
        )
        if (emailText == null || emailText.toString().trim { it <= ' ' }.isEmpty()) {
            activity.binding.emailInput.error =
                activity.getString(R.string.error_field_required)
            activity.binding.emailInput.requestFocus()
            return

        } else if (!CommonUtility.isValidEmail(emailText.toString())) {
            activity.binding.emailInput.error =
                activity.getString(R.string.error_invalid_email)
            activity.binding.emailInput.requestFocus()
            return
        }

        // Building and flat have to be picked when there is no applicant yet.
        if (activity.applicant == null) {
            // Position 0 counts as nothing picked; for the flat spinner, that is the placeholder
            // FlatListObserver inserts.
            if (activity.binding.societySpinner.selectedItemPosition == 0) {
                Toast.makeText(
                    activity.applicationContext,
                    "Please select building",
                    Toast.LENGTH_LONG
                )
                    .show()
                return

            } else if (activity.binding.roleSpinner.selectedItemPosition == 0) {
                Toast.makeText(
                    activity.applicationContext,
                    "Please select flat",
                    Toast.LENGTH_LONG
                ).show()
                return
            }
        }

        // At least one of the three type radios must be checked, so the type mapping below always
        // reflects a real choice.
        if (!activity.binding.tenantRadio.isChecked && !activity.binding.familyRadio.isChecked && !activity.binding.ownerRadio.isChecked) {
            Toast.makeText(
                activity.applicationContext,
                "Please select a type",
                Toast.LENGTH_LONG
            ).show()
            return
        }

        activity.showProgress(true, null)
        val approval = Applicant()
        // The flat id comes from whichever entry the flat spinner currently has selected.
        approval.flatid = (activity.binding.roleSpinner.selectedItem as FlatListPojo).flatId
        approval.uname = if (activity.binding.phoneInput.text != null)
            activity.binding.phoneInput.text.toString()
        else ""
        // Type codes: tenantRadio maps to "O", familyRadio to "T", and anything else, which after
        // the check above is ownerRadio, to "M".
        approval.utype = if (activity.binding.tenantRadio.isChecked) "O"
        else if (activity.binding.familyRadio.isChecked) "T"
        else "M"
        approval.email = if (activity.binding.emailInput.text != null)
            activity.binding.emailInput.text.toString()
        else ""
        approval.mobile = if (activity.binding.addressInput.text != null)
            activity.binding.addressInput.text.toString()
        else ""

        // The assembled request goes to the view model; the handler does nothing further once it
        // is sent.
        activity.viewModel.executeFlatApproval(approval)
    }
}
