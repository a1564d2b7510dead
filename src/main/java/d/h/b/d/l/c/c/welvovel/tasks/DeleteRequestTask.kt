/*
 * Runnable that asks MIMOManager to delete a MOVEOUT request. It takes the flat id and request id
 * from the action and the reason from the view state.
 */
package d.h.b.d.l.c.c.welvovel.tasks

import com.selrivo.user.common.extensions.Action
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.DeleteRequestAction
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.DeleteRequestViewState
import com.selrivo.user.modules.welvovel.manager.MIMOManager

class DeleteRequestTask(
    private val action: Action,
    private val viewState: DeleteRequestViewState
) : Runnable {

    override fun run() {
        // Throws ClassCastException unless the action is DeleteRequestAction.DeleteRequest; it
        // also smart-casts action for the reads below.
        action as DeleteRequestAction.DeleteRequest
        MIMOManager.instance.deleteMoveInOut(
            "",
            action.flatId,
            action.id,
            "MOVEOUT",
            viewState.reason
        )
    }
}
