/*
 * Hides the applicant screen's progress bar on every emission, then shows the emitted message as
 * an error only when it is non-null.
 */
package admin.residentdetails.listeners

import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.modules.admin.ui.ApplicantDetailActivity
import com.selrivo.user.utilities.CommonUtility

class ErrorMessageObserver(private val activity: ApplicantDetailActivity) :
    Observer<Any?> {
    override fun onChanged(response: Any?) {
        val message = response as String?
        (activity.`_$_findCachedViewById`(R.id.progressBarLayout) as ProgressBar).hide()
        if (message != null) {
            CommonUtility.showErrorMessage(message)
        }
    }
}
