/*
 * Handles the save outcome for the edit sheet. The progress bar is hidden for either result. Only
 * on true is the keyboard hidden, the sheet dismissed and the edited profileData posted to the
 * activity-scoped view model.
 */
package app.profile.ui.listeners.community

import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.modules.userprofile.ui.communityprofile.ResidentProfileEditBottomSheet
import com.selrivo.user.modules.userprofile.ui.viewmodel.ResidentProfileViewModel
import com.selrivo.user.utilities.CommonUtility

class SaveResultObserver(private val sheet: ResidentProfileEditBottomSheet) : Observer<Boolean> {
    override fun onChanged(result: Boolean) {
        sheet.requireView().findViewById<ProgressBar>(R.id.progress).hide()
        if (result) {
            CommonUtility.hideKeyboardForView(sheet.requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.field_text))
            // Dismissed before profileData is published.
            sheet.dismissSheet()
            // Publish the updated profile data to the shared view model
            sheet.residentActivityViewModel.profileData.postValue(
                sheet.profileData
            )
        }
    }
}
