/*
 * A Runnable that asks MIMOManager for move-in application data for the action's flat and move
 * ids, always with the type "MOVEIN".
 */
package welvovel.tasks

import com.selrivo.user.common.extensions.Action
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.DocumentsAction
import com.selrivo.user.modules.welvovel.manager.MIMOManager

class GetMoveInApplicationDataTask(private val action: Action) : Runnable {
    override fun run() {
        // This cast smart-casts action for the next lines. Any other action type throws
        // ClassCastException.
        action as DocumentsAction.GetMoveInApplicationData
        val type = "MOVEIN"

        MIMOManager.instance.getMoveInApplicationData(action.flatId, action.moveId, type)
    }
}
