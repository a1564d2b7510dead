/*
 * Handles the approve button on the full-screen invite screen. If the notification carries any
 * invite validation, it copies the first validation's id and flat id onto the notification. When
 * that flat id is non-null, it submits status "A" through the activity's view model. It then stops
 * the notification foreground service and cancels the approval notification, whether or not a
 * status was sent.
 */
package app.visitors.guestinvite.listeners

import android.content.Intent
import android.view.View
import app.text.AppHelpers
import com.selrivo.user.common.platform.NotificationForegroundService
import com.selrivo.user.modules.notifications.entity.UserInviteNotifcationData
import com.selrivo.user.modules.visitors.ui.SeekInviteFullScreenNotificationActivity
import com.selrivo.user.utilities.logging.Log

class ApproveInviteClickListener(
    private val activity: SeekInviteFullScreenNotificationActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        val notification = activity.approvalNotification

        if (notification?.invite_validation?.isNotEmpty() == true) {

            // Only the validation at index 0 is used; any further entries in invite_validation are
            // ignored.
            notification.validationid = (AppHelpers.getInviteValidation(notification, 0) as UserInviteNotifcationData).inviteValidationId
            notification.flat_id = (AppHelpers.getInviteValidation(notification, 0) as UserInviteNotifcationData).flatId

            // A null flat id skips only the submission, so the service stop and the cancel below
            // still run.
            if ((AppHelpers.getInviteValidation(notification, 0) as UserInviteNotifcationData).flatId != null) {
                activity.viewModel.submitInviteStatus(
                    "A",
                    notification,
                    "SeekInviteFullScreenNotificationActivity"
                )
            }
        }

        // An IllegalStateException from stopService is logged and swallowed, so
        // cancelApprovalNotification is still reached.
        try {
            activity.stopService(
                Intent(
                    activity.applicationContext,
                    NotificationForegroundService::class.java
                )
            )
        } catch (e: IllegalStateException) {
            Log.debug(
                "SeekInviteFullScreenNotificationActivity",
                e.message
            )
        }

        activity.cancelApprovalNotification()

    }
}
