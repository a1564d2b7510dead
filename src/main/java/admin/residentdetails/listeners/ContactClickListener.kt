package admin.residentdetails.listeners

import android.view.View
import com.selrivo.user.modules.admin.ui.AdminResidentDetailsEditActivity
import com.selrivo.user.utilities.CommonUtility

/**
 * Calling and SMS both target the current approval's mobile.
 */
class ContactClickListener(
    private val activity: AdminResidentDetailsEditActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        AdminResidentDetailsEditActivity.DEFAULT_VALUE
        activity.openContactAction(object : ContactActionCallback {
            override fun onCall() {
                // With no current approval, an empty number is passed on.
                CommonUtility.callNumber(activity, activity.currentApproval?.mobile ?: "")
            }

            override fun onChat() {
                CommonUtility.sendSMS(activity, activity.currentApproval?.mobile ?: "")
            }
        })
    }
}
