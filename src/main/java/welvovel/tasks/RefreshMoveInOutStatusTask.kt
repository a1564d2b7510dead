/*
 * Re-requests move-in status using the flat, society and move-in ids stored in the view state; all
 * three must be set or run throws.
 */
package welvovel.tasks

import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInOutStatusViewState
import com.selrivo.user.modules.welvovel.manager.MIMOManager

internal class RefreshMoveInOutStatusTask(
    val internalViewState: MoveInOutStatusViewState
) : Runnable {
    override fun run() {
        MIMOManager.instance.getMoveInStatus(internalViewState.flatId!!, internalViewState.societyId!!, internalViewState.moveInId!!)
    }
}
