/*
 * Handles the dashboard's invite tap by saving an "admin dashboard" metric built from the "invite
 * residents" label, then calling PlayUtils.launchInvite with the activity.
 */
package admin.residentdetails.listeners

import android.view.View
import com.selrivo.user.modules.admin.ui.AdminDashboardActivityKotlin
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.PlayUtils

class InviteResidentsClickListener(private val activity: AdminDashboardActivityKotlin): View.OnClickListener {
    override fun onClick(view: View?) {
        // The metric is saved before the invite is launched, so it is recorded even if the launch
        // fails.
        activity.savePropertyForMetrics("admin dashboard", CommonUtility.buildUserApprovalMap("invite residents", null, null, null, null))
        PlayUtils.launchInvite(activity)
    }

}
