/*
 * Handles the decline button on the full-screen invite screen. If the notification has any invite
 * validation, the first one's id and flat id are copied onto it. When that flat id is non-null,
 * status "D" is submitted through the view model. The foreground notification service is then
 * stopped and the approval notification cancelled, regardless of whether a status was sent.
 */
package app.visitors.guestinvite.listeners

import android.content.Intent
import android.view.View
import app.text.AppHelpers
import com.selrivo.user.common.platform.NotificationForegroundService
import com.selrivo.user.modules.notifications.entity.UserInviteNotifcationData
import com.selrivo.user.modules.visitors.ui.SeekInviteFullScreenNotificationActivity
import com.selrivo.user.utilities.logging.Log

class DeclineInviteClickListener(private val activity: SeekInviteFullScreenNotificationActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        val notification = activity.approvalNotification
        if (notification?.invite_validation?.isNotEmpty() == true) {
            notification.validationid = (AppHelpers.getInviteValidation(notification, 0) as UserInviteNotifcationData).inviteValidationId
            notification.flat_id = (AppHelpers.getInviteValidation(notification, 0) as UserInviteNotifcationData).flatId
            // A null flat id skips only the submission; the service stop and the cancel still run.
            if ((AppHelpers.getInviteValidation(notification, 0) as UserInviteNotifcationData).flatId != null) {
                activity.viewModel.submitInviteStatus("D", notification, "SeekInviteFullScreenNotificationActivity")
            }
        }
        // An IllegalStateException here is logged and swallowed, so the cancel call after it is
        // still reached.
        try {
            activity.stopService(Intent(activity.applicationContext, NotificationForegroundService::class.java))
        } catch (e: IllegalStateException) {
            Log.debug("SeekInviteFullScreenNotificationActivity", e.message)
        }
        activity.cancelApprovalNotification()
    }
}
