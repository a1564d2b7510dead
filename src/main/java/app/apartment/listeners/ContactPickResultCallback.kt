/*
 * Handles the result of the contact-pick launch: when the returned intent carries a "contactData"
 * extra, it reads it as a ContactModel, stores it on the sheet as mContact, and fills the sheet's
 * two text fields from its name and phone.
 */
package app.apartment.listeners

import android.app.Activity
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.selrivo.user.common.tasks.ContactModel
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreAddContactBottomSheet

class ContactPickResultCallback(private val sheet: SocietyInfoCentreAddContactBottomSheet) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            val data = result.data
            if (data?.hasExtra("contactData") == true) {
                val contactData: ContactModel?
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    contactData =
                        data.getParcelableExtra("contactData", ContactModel::class.java)
                } else {
                    contactData = data.getParcelableExtra("contactData")
                }
                sheet.mContact = contactData
                sheet.binding.phoneEditText.setText(contactData?.name)
                sheet.binding.tvAddresss.setText(sheet.mContact?.phone)
            }
        }
    }
}
