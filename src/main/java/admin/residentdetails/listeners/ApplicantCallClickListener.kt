/*
 * Dials the applicant's mobile number when the bound view is clicked, reading the applicant from
 * the activity at click time.
 */
package admin.residentdetails.listeners

import android.view.View
import com.selrivo.user.modules.admin.ui.ApplicantDetailActivity

class ApplicantCallClickListener(private val activity: ApplicantDetailActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        activity.dialPhoneNumber(activity.applicant.mobile)
    }
}
