/*
 * Rejects the applicant on click. It records "D" in selectedFlatId, shows the progress bar and
 * sends an ApplicantActionRequest with the trimmed comment through the view model's business
 * executor.
 */
package admin.residentdetails.listeners

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatEditText
import admin.ui.callbacks.ApplicantActionRequest
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.show
import com.selrivo.user.common.ui.viewmodel.BaseViewModel
import com.selrivo.user.modules.admin.ui.ApplicantDetailActivity
import com.selrivo.user.utilities.CommonUtility

class ApplicantRejectClickListener(private val activity: ApplicantDetailActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Set before the request so that RejectResponseObserver, seeing "D", shows the rejection
        // message.
        activity.selectedFlatId = "D"
        (activity.`_$_findCachedViewById`(R.id.progressBarLayout) as ProgressBar).show()
        val viewModel: BaseViewModel = activity.viewModel
        val applicant = activity.applicant
        val comment = CommonUtility.getTrimmedText(
            activity.`_$_findCachedViewById`(R.id.commentView) as AppCompatEditText
        )
        viewModel.businessExecutor.execute(ApplicantActionRequest(applicant, "D", comment))
    }
}
