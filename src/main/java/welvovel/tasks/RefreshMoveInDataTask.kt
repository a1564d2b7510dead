/*
 * Posts the final move-in submit for the view state's move, with its user, flat, id and config
 * revision.
 */
package welvovel.tasks

import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInViewState
import com.selrivo.user.modules.welvovel.manager.MIMOManager

internal class RefreshMoveInDataTask(val internalViewState: MoveInViewState) : Runnable {
    override fun run() {
        val moveInData = internalViewState.moveInData
        val config = internalViewState.config
        // Skipped until both move-in data and config are loaded; the move id itself must then be
        // non-null.
        if (moveInData != null && config != null) {
            MIMOManager.instance.postFinalMoveInSubmit(
                moveInData.moveInData.userId ?: "",
                moveInData.moveInData.flatid,
                moveInData.moveInData.id!!,
                config.revision
            )
        }
    }
}
