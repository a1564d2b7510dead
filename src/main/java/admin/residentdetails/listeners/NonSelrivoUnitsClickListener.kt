/*
 * Handles the dashboard tap for units outside Selrivo by saving an "admin dashboard" metric
 * labelled "non selrivo units". It then opens InActiveFlatActivityKotlin with the society id under
 * "ARGS_SOCIETY_ID".
 */
package admin.residentdetails.listeners

import android.content.Intent
import android.view.View
import com.selrivo.user.modules.admin.ui.AdminDashboardActivityKotlin
import com.selrivo.user.modules.admin.ui.InActiveFlatActivityKotlin
import com.selrivo.user.utilities.CommonUtility

class NonSelrivoUnitsClickListener(private val activity: AdminDashboardActivityKotlin): View.OnClickListener {
    override fun onClick(view: View?) {
        activity.savePropertyForMetrics("admin dashboard", CommonUtility.buildUserApprovalMap("non selrivo units", null, null, null, null))
        // The dashboard is not finished, so back returns to it.
        activity.startActivity(
            Intent(activity, InActiveFlatActivityKotlin::class.java)
                .putExtra("ARGS_SOCIETY_ID",activity.societyId)
        )
    }
}
