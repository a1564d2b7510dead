/*
 * Loads move-in application data for a move-in action's flat and moveInId, using the same manager
 * call as the household and status variants.
 */
package welvovel.tasks

import com.selrivo.user.common.extensions.Action
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInAction
import com.selrivo.user.modules.welvovel.manager.MIMOManager

internal class GetMoveInApplicationTask(
    private val action: Action
) : Runnable {
    override fun run() {
        val action = action as MoveInAction.GetMoveInApplicationData
        MIMOManager.instance.getMoveInApplicationData(action.flatId, action.moveInId, "MOVEIN")
    }
}
