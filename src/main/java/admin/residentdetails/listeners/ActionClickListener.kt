/*
 * Click handler that passes the tap straight to the edit activity, which opens the applicant
 * detail screen.
 */
package admin.residentdetails.listeners

import android.view.View
import com.selrivo.user.modules.admin.ui.AdminResidentDetailsEditActivity

class ActionClickListener(
    private val activity: AdminResidentDetailsEditActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        AdminResidentDetailsEditActivity.DEFAULT_VALUE
        activity.navigateToApplicantDetail()
    }
}
