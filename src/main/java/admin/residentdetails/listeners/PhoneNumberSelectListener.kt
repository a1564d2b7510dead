/*
 * Applies the phone number chosen from a dialog list to the edit form.
 */
package admin.residentdetails.listeners

import android.content.DialogInterface
import com.selrivo.user.bah.R
import com.selrivo.user.modules.admin.ui.AdminResidentDetailsEditActivity
import com.selrivo.user.utilities.CommonUtility

class PhoneNumberSelectListener(
    private val phoneNumbers: Array<String>,
    private val activity: AdminResidentDetailsEditActivity
): DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // which is the tapped row's index into phoneNumbers.
        val phone = phoneNumbers[which].toString()
        val phoneNumber = CommonUtility.parsePhoneNumber(phone)
        val parsedPhone = phoneNumber?.number?:""
        // If parsing fails, the number becomes empty and the activity's existing country code is
        // kept.
        val countryCode = phoneNumber?.countryCode?:activity.countryCode
        // The code is stored before the label reads it back, so the label shows the new value.
        activity.countryCode = countryCode
        activity.binding.addressInput.setText(parsedPhone)
        activity.binding.emailLabel.text = activity.countryCode
        // The trim drops spaces and control characters, so a blank or unparseable number gets the
        // required-field error.
        if(parsedPhone.trim { it <= ' ' }.isNotEmpty()){
            activity.binding.addressInput.error = null
        } else {
            activity.binding.addressInput.error = activity.getString(R.string.error_field_required)
        }
    }
}
