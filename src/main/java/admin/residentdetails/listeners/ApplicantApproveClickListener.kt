/*
 * Sends an applicant action request with code "A" for the applicant shown in
 * ApplicantDetailActivity. It first records that code on the activity and shows its progress bar,
 * then queues the request on the view model's business executor with the trimmed comment text.
 */
package admin.residentdetails.listeners

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatEditText
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.admin.ui.ApplicantDetailActivity
import com.selrivo.user.utilities.CommonUtility
import admin.ui.callbacks.ApplicantActionRequest

class ApplicantApproveClickListener(private val activity: ApplicantDetailActivity): View.OnClickListener {
    override fun onClick(view: View?) {
        // The field is written before the request is queued, so it is already set when execute is
        // called.
        activity.selectedFlatId = "A"
        // Nothing in this listener hides the progress bar again.
        activity.findViewById<ProgressBar>(R.id.progressBarLayout).show()
        // The comment is read and trimmed at click time, so text typed after the click is not
        // sent.
        activity.viewModel.businessExecutor.execute(
            ApplicantActionRequest(
                activity.applicant,
                "A",
                CommonUtility.getTrimmedText(activity.findViewById<AppCompatEditText>(R.id.commentView))
            )
        )
    }

}
