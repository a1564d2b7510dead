/*
 * A Runnable that asks MIMOManager to send a reminder for the user, flat, society and move-in ids
 * carried by its action.
 */
package welvovel.tasks

import com.selrivo.user.common.extensions.Action
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInOutStatusAction
import com.selrivo.user.modules.welvovel.manager.MIMOManager

class SendReminderTask(private val action: Action) : Runnable {

    override fun run() {
        // This cast smart-casts action below. Any other action type throws ClassCastException.
        action as MoveInOutStatusAction.SendReminder
        MIMOManager.instance.sendReminder(action.userId, action.flatId, action.societyId, action.moveInId)
    }

}
