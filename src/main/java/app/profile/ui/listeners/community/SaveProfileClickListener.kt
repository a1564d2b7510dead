/*
 * Saves the one profile field the edit sheet is showing. On click it shows the progress bar and
 * copies the edited value from the sheet's views into the sheet's profileData. It then calls
 * sendProfileUpdate with a label for that field. Finally it submits the whole profile as a
 * ProfileDataRequest to the view model's business executor and hides the keyboard.
 */
package app.profile.ui.listeners.community

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import app.userprofile.tasks.ProfileRequestSubmitTask
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.userprofile.entity.ProfileDataRequest
import com.selrivo.user.modules.userprofile.ui.communityprofile.ProfileFields
import com.selrivo.user.modules.userprofile.ui.communityprofile.ResidentProfileEditBottomSheet
import com.selrivo.user.utilities.CommonUtility

class SaveProfileClickListener(private val sheet: ResidentProfileEditBottomSheet) : View.OnClickListener {
    override fun onClick(view: View) {
        // Nothing in this method hides the progress bar again.
        sheet.requireView().findViewById<ProgressBar>(R.id.progress).show()

        val vm = sheet.viewModel

        when (sheet.profileField) {
            is ProfileFields.Website -> {
                // Text fields are trimmed, so "  example.com " is stored as "example.com". If
                // profileData is null the assignment is skipped, but the request below is still
                // sent.
                sheet.profileData?.website = sheet.requireView()
                    .findViewById<AppCompatAutoCompleteTextView>(R.id.field_text)
                    .text
                    ?.toString()?.trim()
                sheet.sendProfileUpdate("Website")
            }
            is ProfileFields.Specialization -> {
                sheet.profileData?.specialization = sheet.requireView()
                    .findViewById<AppCompatAutoCompleteTextView>(R.id.field_text)
                    .text
                    ?.toString()?.trim()
                sheet.sendProfileUpdate("Company name/ Specialisation")
            }
            is ProfileFields.SocialProfile -> {
                // Social profiles come from the edit adapter's list rather than from field_text.
                sheet.profileData?.socialProfile = sheet.socialProfileEditAdapater.socialProfiles
                sheet.sendProfileUpdate("Social Profile")
            }
            is ProfileFields.Profession -> {
                sheet.profileData?.profession = sheet.requireView()
                    .findViewById<AppCompatAutoCompleteTextView>(R.id.field_text)
                    .text
                    ?.toString()?.trim()
                sheet.sendProfileUpdate("Occupation")
            }
            is ProfileFields.Interests -> {
                // Only checked chips are kept, in their group order. With chips A (checked), B and
                // C (checked) the interests become [A, C]; with none checked they become an empty
                // list.
                val hobbies = ArrayList<String>()
                for (i in 0 until sheet.requireView().findViewById<ChipGroup>(R.id.interest__group).childCount) {
                    val chip = sheet.requireView().findViewById<ChipGroup>(R.id.interest__group)
                        .getChildAt(i) as Chip
                    if (chip.isChecked) {
                        hobbies.add(chip.text.toString())
                    }
                }
                sheet.profileData?.interests = hobbies
                sheet.sendProfileUpdate("Interests")
            }
            is ProfileFields.About -> {
                sheet.profileData?.about = sheet.requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.field_text).text?.toString()?.trim()
                sheet.sendProfileUpdate("Anything else about yourself")
            }
            // A sheet opened without a profile field fails here with NotImplementedError, before
            // any request is built.
            null -> throw NotImplementedError()
        }

        // The request carries the full profileData, not just the edited field, and its second
        // argument is null.
        val profileDataRequest = ProfileDataRequest(sheet.userId, null, sheet.profileData)
        vm.businessExecutor.submit(ProfileRequestSubmitTask(profileDataRequest))

        CommonUtility.hideKeyboardForView(sheet.requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.field_text))
    }
}
