/*
 * Approves the applicant, showing progress while the request is sent.
 */
package admin.residentdetails.listeners

import android.view.View
import com.selrivo.user.modules.admin.ui.AdminResidentDetailsEditActivity

class SubmitResidentClickListener(private val activity: AdminResidentDetailsEditActivity):View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showProgress(true,null)
        // Radios map back to letters as tenant to O, family to T and otherwise M. With a null
        // applicant, nothing is set but the call below still runs.
        activity.applicant?.utype = if(activity.binding.tenantRadio.isChecked) "O" else if(activity.binding.familyRadio.isChecked) "T" else "M"
        // The status "A" is sent along with the notes text, or an empty string when there is none.
        activity.viewModel.changeApplicantStatus(activity.applicant, "A", activity.binding.notesInput.text?.let { activity.binding.notesInput.text.toString() } ?: "")
    }

}
