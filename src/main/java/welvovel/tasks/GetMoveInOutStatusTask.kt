/*
 * A Runnable that fetches move-in status from MIMOManager for the flat, society and move-in ids
 * carried by its action.
 */
package welvovel.tasks

import com.selrivo.user.common.extensions.Action
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInOutStatusAction
import com.selrivo.user.modules.welvovel.manager.MIMOManager

class GetMoveInOutStatusTask(private val action: Action) : Runnable {

    override fun run() {
        // This cast smart-casts action below. An action of another type throws ClassCastException.
        action as MoveInOutStatusAction.GetMoveInOutStatus
        MIMOManager.instance.getMoveInStatus(action.flatId, action.societyId, action.moveInId)
    }
}
