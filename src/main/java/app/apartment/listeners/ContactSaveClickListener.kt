/*
 * Validates the add-contact sheet's name, phone and mobile fields in order, and on success builds
 * a ContactDetails, shows progress and queues a SaveContactTask for the sheet's user and flat.
 * SaveContactObserver later hides the progress, re-enables the button and reads the stored
 * contact.
 */
package app.apartment.listeners

import android.view.View
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.apartment.entity.ContactDetails
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreAddContactBottomSheet
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log
import app.apartment.task.SaveContactTask

class ContactSaveClickListener(private val bottomSheet: SocietyInfoCentreAddContactBottomSheet) :
    View.OnClickListener {
    override fun onClick(view: View) {
        var formValid = true
        // The checks are nested, so only the first failing field gets an error and focus; later
        // fields are not checked until earlier ones pass.
        if (bottomSheet.binding.nameSpinner.text.toString().trim().isEmpty()) {
            bottomSheet.binding.nameSpinnerLayout.error =
                bottomSheet.getString(com.selrivo.user.bah.R.string.error_field_required)
            bottomSheet.binding.nameSpinner.requestFocus()
            formValid = false
        } else {
            // Clears any error left over from an earlier tap.
            bottomSheet.binding.nameSpinnerLayout.error = ""
            if (bottomSheet.binding.phoneEditText.text?.toString()?.trim().isNullOrEmpty()) {
                bottomSheet.binding.phoneEditTextLayout.error =
                    bottomSheet.getString(com.selrivo.user.bah.R.string.error_field_required)
                bottomSheet.binding.phoneEditText.requestFocus()
                formValid = false
            } else {
                bottomSheet.binding.phoneEditTextLayout.error = ""
                // When the number fails this check, focus moves to tvAddresss, the field read
                // below as the country code.
                if (!bottomSheet.isMobileValid()) {
                    bottomSheet.binding.tvAddresss.requestFocus()
                    formValid = false
                }
            }
        }
        if (formValid) {
            val mobile = bottomSheet.binding.phoneEditText.text.toString().trim()
            val countryCode = bottomSheet.binding.tvAddresss.text.toString().trim()
            val category = bottomSheet.binding.nameSpinner.text.toString().trim()
            // Stored on the sheet so SaveContactObserver can pass the same contact to the
            // confirmation screen.
            bottomSheet.contactDetails = ContactDetails(mobile, countryCode, category)
            // The button is disabled to prevent a second submit while the save is running.
            bottomSheet.binding.apply {
                pBarBuild.show()
                btnAdd.isEnabled = false
            }
            // All three of contact, flat and userId must be non-null; if any is null, no task is
            // queued and nothing is logged.
            bottomSheet.contactDetails?.let { contact ->
                bottomSheet.flat?.let { flat ->
                    bottomSheet.userId?.let { userId ->
                        val viewModel = bottomSheet.viewModel
                        val flatId: String = flat.flatId
                        Log.debug("SocietyInfoAddContactViewModel", "saveContact")
                        viewModel.businessExecutor.execute(SaveContactTask(userId, flatId, contact))
                        bottomSheet.logAction("submit")
                        // One extra log entry records whether the category already existed.
                        if (bottomSheet.isExistingCategory) {
                            bottomSheet.logAction("existing category")
                        } else {
                            bottomSheet.logAction("new category")
                        }
                    }
                }
            }
            // Returning here skips the toast below, which is only for an invalid form.
            return
        }
        // isMobileValid is asked again whichever field failed, so the toast can also appear when
        // only the name was empty.
        if (!bottomSheet.isMobileValid()) {
            CommonUtility.showCompleteToast("Please enter a mobile number")
        }
    }
}
