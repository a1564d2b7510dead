/*
 * Fills the add-resident form from a contact bundle. The name goes into the name field with the
 * contact id as its tag, and the email goes into the email field. A phone number is filled either
 * directly or through a chooser dialog. It writes straight into the activity's binding and
 * countryCode, so it must run after the activity's onCreate has set them.
 */
package com.selrivo.user.modules.admin.ui

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.selrivo.user.bah.R
import com.selrivo.user.lib.Action
import com.selrivo.user.utilities.CommonUtility
import admin.residentdetails.listeners.PhoneNumberSelectListener

class ContactDetailsAction(private val activity: AdminResidentDetailsEditActivity) : Action {


    /**
     * A null value leaves the form untouched; any other value must be a Bundle, or the cast
     * throws.
     */
    override fun success(value: Any?) {
        if (value != null) {
            // The contact id is stored as the name field's tag, or as an empty string when the
            // bundle has none.
            activity.binding.nameText.tag = (value as Bundle).getString("contact_id") ?: ""
            val phoneName = value.getString("display_name") ?: ""
            activity.binding.nameText.setText(phoneName)

            activity.binding.nameText.error = null
            val text = activity.binding.nameText.text
            if (text != null) {
                // Moves the cursor to the end of the filled name.
                activity.binding.nameText.setSelection(text.length)
            }


            val phoneArray = value.getStringArrayList("data1")
            // When the contact has no numbers, phone handling is skipped and the mobile field
            // keeps its value.
            if (phoneArray != null && phoneArray.size > 0) {
                val phoneNumbers: Array<String> = phoneArray.toTypedArray()
                val phoneBuilder = AlertDialog.Builder(activity)
                phoneBuilder.setTitle("Choose a number for $phoneName")
                phoneBuilder.setItems(phoneNumbers, PhoneNumberSelectListener(phoneNumbers, activity))
                val phoneDialog: AlertDialog = phoneBuilder.create()

                // With exactly one number, it is parsed and filled directly. With two or more, the
                // dialog opens and PhoneNumberSelectListener handles the choice.
                if (phoneArray.size <= 1) {
                    val parsedPhoneModel = CommonUtility.parsePhoneNumber(phoneNumbers[0])
                    val phone = parsedPhoneModel?.number ?: ""
                    // If parsing returns null, the number becomes empty and the previous country
                    // code is kept.
                    activity.countryCode =
                        parsedPhoneModel?.countryCode ?: activity.countryCode

                    activity.binding.mobileNumberTV.setText(phone)
                    activity.binding.countryCode.text = activity.countryCode


                    // The mobile field's required-error follows whether the parsed number is
                    // blank.
                    val hasName = phone.trim { it <= ' ' }.isNotEmpty()
                    if (hasName) {
                        activity.binding.mobileNumberTV.error = null
                    } else {
                        activity.binding.mobileNumberTV.error =
                            activity.getString(R.string.error_field_required)
                    }


                } else {
                    phoneDialog.show()
                }


            }

            // The email field is overwritten whenever a bundle arrives, and becomes empty when the
            // contact has no email.
            val email = value.getString("email") ?: ""
            activity.binding.emailTv.setText(email)
            activity.binding.emailTv.error = null

        }

    }

    override fun failure() {
    }

}
