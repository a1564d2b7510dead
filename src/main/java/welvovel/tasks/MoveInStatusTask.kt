/*
 * Requests move-in application data from MIMOManager for the flat and move-in ids in the action,
 * passing "MOVEIN" as the type.
 */
package welvovel.tasks

import com.selrivo.user.common.extensions.Action
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInOutStatusAction
import com.selrivo.user.modules.welvovel.manager.MIMOManager

class MoveInStatusTask(private val action: Action) : Runnable {
    override fun run() {
        // The action must be a MoveInOutStatusAction.GetUserData, otherwise this cast throws.
        val status = action as MoveInOutStatusAction.GetUserData
        MIMOManager.instance.getMoveInApplicationData(status.flatId,
                status.moveInId, "MOVEIN")
    }
}
