/*
 * Fetches the move-in configuration for the society and user type carried in the action, with the
 * type fixed to MOVEIN.
 */
package welvovel.tasks

import com.selrivo.user.common.extensions.Action
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInAction
import com.selrivo.user.modules.welvovel.manager.MIMOManager

internal class GetMoveInConfigTask(private val action: Action) : Runnable {
    override fun run() {
        val action = action as MoveInAction.GetMoveInConfigData
        MIMOManager.instance.getMoveInConfig(action.societyId, action.userType, "MOVEIN")
    }
}
