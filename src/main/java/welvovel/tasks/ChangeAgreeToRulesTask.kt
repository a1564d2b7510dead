/*
 * Saves the agree-to-rules checkbox state for a move by passing the action's checked flag to the
 * shared manager.
 */
package welvovel.tasks

import com.selrivo.user.common.extensions.Action
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveOutAction
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveOutViewState
import com.selrivo.user.modules.welvovel.manager.MIMOManager

internal class ChangeAgreeToRulesTask(
    private val action: Action,
    private val internalViewState: MoveOutViewState
) : Runnable {
    override fun run() {
        val manager = MIMOManager.instance
        val action = action as MoveOutAction.ChangeAgreeToRulesStatus
        var moveId = action.moveId
        // An empty moveId falls back to the view state's move-in id, which must then be non-null.
        if (moveId.isEmpty()) {
            moveId = internalViewState.userMoveInResponse!!.moveInData.id!!
        }
        manager.saveAgreeToRulesStatus(moveId, action.checked)
    }
}
