/*
 * Sends a new move-in date to the manager along with the user, flat, move id and config revision
 * from the view state.
 */
package welvovel.tasks

import com.selrivo.user.common.extensions.Action
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInAction
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInViewState
import com.selrivo.user.modules.welvovel.manager.MIMOManager

internal class ChangeMoveInDateTask(
    val internalViewState: MoveInViewState,
    private val action: Action
) : Runnable {
    override fun run() {
        val moveInData = internalViewState.moveInData
        val moveId = moveInData?.moveInData?.id
        // With no loaded move-in or no move id there is nothing to update, so run returns.
        if (moveInData == null || moveId == null) {
            return
        }

        // The action's date is divided by 1000, so 90000 becomes 90; a null userId is sent as
        // empty.
        MIMOManager.instance.changeUserDetails(
            moveInData.moveInData.userId ?: "",
            moveInData.moveInData.flatid,
            moveId,
            moveInData.moveInConfig.revision,
            (action as MoveInAction.ChangeDate).date / 1000
        )
    }
}
