/*
 * Dials the seeker's mobile number, taken from the first invite validation of the activity's
 * approval notification.
 */
package app.visitors.guestinvite.listeners

import android.view.View
import com.selrivo.user.modules.notifications.entity.UserInviteNotifcationData
import com.selrivo.user.modules.visitors.ui.SeekInviteFullScreenNotificationActivity
import app.text.AppHelpers

class SeekerCallClickListener(
    private val activity: SeekInviteFullScreenNotificationActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        val invite = AppHelpers.getInviteValidation(activity.approvalNotification, 0) as UserInviteNotifcationData

        activity.dialPhoneNumber(
            invite.seekerMobile
        )
    }
}
