/*
 * Requests the move-in status for a flat, society and move-in id taken from a status action.
 */
package welvovel.tasks

import com.selrivo.user.common.extensions.Action
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInOutStatusAction
import com.selrivo.user.modules.welvovel.manager.MIMOManager

internal class GetMoveInOutStatusForMoveInTask(private val action: Action) : Runnable {
    override fun run() {
        // Only a GetMoveInOutStatus action is accepted; others throw ClassCastException.
        val action = action as MoveInOutStatusAction.GetMoveInOutStatus
        MIMOManager.instance.getMoveInStatus(
            action.flatId,
            action.societyId,
            action.moveInId
        )
    }
}
