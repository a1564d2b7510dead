/*
 * Reloads move-in application data for the move already in the view state, taking the flat id from
 * the Reload action.
 */
package welvovel.tasks

import com.selrivo.user.common.extensions.Action
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInAction
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInViewState
import com.selrivo.user.modules.welvovel.manager.MIMOManager

internal class ReloadMoveInTask(val internalViewState: MoveInViewState, val action: Action) :
    Runnable {
    override fun run() {
        // With no loaded move id the task returns before casting the action.
        val moveId = internalViewState.moveInData?.moveInData?.id ?: return
        MIMOManager.instance.getMoveInApplicationData(
            (action as MoveInAction.Reload).flatId,
            moveId,
            "MOVEIN"
        )
    }
}
