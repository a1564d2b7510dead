/*
 * Supplies a NotificationExistsModel with the flag false, the approval notification's validation
 * id and the activity name as tag. The id is null when the activity has no notification.
 */
package app.visitors.guestinvite.listeners

import com.selrivo.user.modules.notifications.entity.IDoesNotificationExists
import com.selrivo.user.modules.notifications.entity.NotificationExistsModel
import com.selrivo.user.modules.visitors.ui.SeekInviteFullScreenNotificationActivity

class SeekInviteExistsFalse(
    private val activity: SeekInviteFullScreenNotificationActivity
) : IDoesNotificationExists {

    override fun getNotificationExistsModel(): NotificationExistsModel {
        return NotificationExistsModel(
            false,
            activity.approvalNotification?.validationid,
            "SeekInviteFullScreenNotificationActivity"
        )
    }
}
