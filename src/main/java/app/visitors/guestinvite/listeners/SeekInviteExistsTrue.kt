/*
 * Supplies a NotificationExistsModel with the flag true, the approval notification's validation id
 * and the activity name as tag, and logs a debug line each time it is asked. The id is read at
 * call time, so it reflects what the approve or decline handler last copied onto the notification.
 */
package app.visitors.guestinvite.listeners

import com.selrivo.user.modules.notifications.entity.IDoesNotificationExists
import com.selrivo.user.modules.notifications.entity.NotificationExistsModel
import com.selrivo.user.modules.visitors.ui.SeekInviteFullScreenNotificationActivity
import com.selrivo.user.utilities.logging.Log

class SeekInviteExistsTrue(
    private val activity: SeekInviteFullScreenNotificationActivity
) : IDoesNotificationExists {

    override fun getNotificationExistsModel(): NotificationExistsModel {
        Log.debug(
            "SeekInviteFullScreenNotificationActivity",
            "IDoesNotificationExists"
        )

        return NotificationExistsModel(
            true,
            activity.approvalNotification?.validationid,
            "SeekInviteFullScreenNotificationActivity"
        )
    }
}
