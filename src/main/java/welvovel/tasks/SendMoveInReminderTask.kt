/*
 * Sends a move-in reminder through the manager for the user, flat, society and move-in id carried
 * in a SendReminder action.
 */
package welvovel.tasks

import com.selrivo.user.common.extensions.Action
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInOutStatusAction
import com.selrivo.user.modules.welvovel.manager.MIMOManager

internal class SendMoveInReminderTask(private val action: Action): Runnable {
    override fun run() {
        // Other action types throw ClassCastException.
        val action = action as MoveInOutStatusAction.SendReminder
        MIMOManager.instance.sendReminder(
            action.userId,
            action.flatId,
            action.societyId,
            action.moveInId
        )
    }
}
