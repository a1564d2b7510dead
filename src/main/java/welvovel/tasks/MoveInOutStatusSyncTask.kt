/*
 * A Runnable that posts the final move-in submit for the view state's flat and move-in ids, with
 * an empty first argument and null last argument. It throws if either id is null.
 */
package welvovel.tasks

import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInOutStatusViewState
import com.selrivo.user.modules.welvovel.manager.MIMOManager

class MoveInOutStatusSyncTask(private val viewState: MoveInOutStatusViewState) : Runnable {

    override fun run() = MIMOManager.instance.postFinalMoveInSubmit(
            "", viewState.flatId!!, viewState.moveInId!!, null
    )

}
