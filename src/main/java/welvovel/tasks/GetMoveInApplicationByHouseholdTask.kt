/*
 * Loads move-in application data for a household action's flat and move, with the type fixed to
 * MOVEIN.
 */
package welvovel.tasks

import com.selrivo.user.common.extensions.Action
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.HouseholdAction
import com.selrivo.user.modules.welvovel.manager.MIMOManager

internal class GetMoveInApplicationByHouseholdTask(
    private val action: Action
) : Runnable {
    override fun run() {
        // Any other action type throws ClassCastException.
        val action = action as HouseholdAction.GetMoveInApplicationData
        MIMOManager.instance.getMoveInApplicationData(action.flatId, action.moveId, "MOVEIN")
    }
}
