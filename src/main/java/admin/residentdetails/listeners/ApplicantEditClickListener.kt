/*
 * Opens AdminResidentDetailsEditActivity for the applicant shown in ApplicantDetailActivity,
 * passing the applicant and the society id as the "applicant" and "societyId" extras.
 */
package admin.residentdetails.listeners

import android.content.Intent
import android.view.View
import com.selrivo.user.app.AppController
import com.selrivo.user.modules.admin.ui.AdminResidentDetailsEditActivity
import com.selrivo.user.modules.admin.ui.ApplicantDetailActivity

class ApplicantEditClickListener(private val activity: ApplicantDetailActivity): View.OnClickListener {
    override fun onClick(view: View?) {
        val intent = Intent(AppController.getAppContext(), AdminResidentDetailsEditActivity::class.java)
        intent.putExtra("applicant", activity.applicant)
        intent.putExtra("societyId", activity.societyID)
        activity.startActivity(intent)
        // The detail screen is finished right after the edit screen starts, so back does not
        // return to it.
        activity.finish()
    }
}
