/*
 * Deletes a move-in request by the flat and request id carried in the action.
 */
package welvovel.tasks

import com.selrivo.user.common.extensions.Action
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInAction
import com.selrivo.user.modules.welvovel.manager.MIMOManager

internal class DeleteMoveInRequestTask(private val action: Action) : Runnable {
    override fun run() {
        val action = action as MoveInAction.DeleteRequest
        // The user id is sent empty and the type is fixed to MOVEIN.
        MIMOManager.instance.deleteMoveInOut(
            "",
            action.flatId,
            action.id,
            "MOVEIN",
            null
        )
    }
}
