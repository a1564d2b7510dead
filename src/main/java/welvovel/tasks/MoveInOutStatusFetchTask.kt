/*
 * A Runnable that fetches move-in status using the flat, society and move-in ids held in the view
 * state. If any of the three is null, it throws NullPointerException when run.
 */
package welvovel.tasks

import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInOutStatusViewState
import com.selrivo.user.modules.welvovel.manager.MIMOManager

class MoveInOutStatusFetchTask(private val viewState: MoveInOutStatusViewState) : Runnable {

    override fun run() = MIMOManager.instance.getMoveInStatus(viewState.flatId!!, viewState.societyId!!,
            viewState.moveInId!!)
}
