/*
 * Posts a final move-in submit for the view state's flat and move-in, with an empty user id and a
 * null revision.
 */
package welvovel.tasks

import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInOutStatusViewState
import com.selrivo.user.modules.welvovel.manager.MIMOManager

internal class ResetMoveInStatusTask(
    val internalViewState: MoveInOutStatusViewState
) : Runnable {
    override fun run() {
        MIMOManager.instance.postFinalMoveInSubmit("", internalViewState.flatId!!, internalViewState.moveInId!!, null)
    }
}
