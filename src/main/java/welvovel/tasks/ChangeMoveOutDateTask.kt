/*
 * Sends a new move-out date to the manager using the flat, move id and config revision stored in
 * the view state.
 */
package welvovel.tasks

import com.selrivo.user.common.extensions.Action
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveOutAction
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveOutViewState
import com.selrivo.user.modules.welvovel.manager.MIMOManager

internal class ChangeMoveOutDateTask(
    private val internalViewState: MoveOutViewState,
    action: Action
) : Runnable {

    private val action: Action = action

    override fun run() {
        // The user id goes empty; the response, move id and config must be set, and the date is
        // divided by 1000.
        MIMOManager.instance.changeUserDetails(
            "",
            internalViewState.userMoveInResponse!!.moveInData.flatid,
            internalViewState.userMoveInResponse!!.moveInData.id!!,
            internalViewState.config!!.revision,
            (action as MoveOutAction.ChangeDate).date / 1000
        )
    }
}
