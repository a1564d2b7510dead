/*
 * Loads the move-in application data for a status screen's flat and move-in, through the same
 * manager call the move-in tasks use with MOVEIN.
 */
package welvovel.tasks

import com.selrivo.user.common.extensions.Action
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInOutStatusAction
import com.selrivo.user.modules.welvovel.manager.MIMOManager

internal class GetMoveInOutUserDataTask(
    private val action: Action
) : Runnable {
    override fun run() {
        val action = action as MoveInOutStatusAction.GetUserData
        MIMOManager.instance.getMoveInApplicationData(
            action.flatId,
            action.moveInId,
            "MOVEIN"
        )
    }
}
