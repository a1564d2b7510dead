/*
 * Loads move-out data through the shared application-data call, passing the action's flat and move
 * id with the type MOVEOUT instead of MOVEIN.
 */
package welvovel.tasks

import com.selrivo.user.common.extensions.Action
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveOutAction
import com.selrivo.user.modules.welvovel.manager.MIMOManager

internal class GetMoveOutDataTask(private val action: Action) : Runnable {
    override fun run() {
        val action = action as MoveOutAction.GetMoveOutData
        MIMOManager.instance.getMoveInApplicationData(
            action.flatId,
            action.moveId,
            "MOVEOUT"
        )
    }
}
