/*
 * Runnable that requests the MOVEOUT configuration for the action's society and user type from
 * MIMOManager. The cast throws unless the action is MoveOutPopupAction.FetchRules.
 */
package d.h.b.d.l.c.c.welvovel.tasks

import com.selrivo.user.common.extensions.Action
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveOutPopupAction
import com.selrivo.user.modules.welvovel.manager.MIMOManager

class FetchMoveOutRulesTask(private val action: Action) : Runnable {
    override fun run() {
        action as MoveOutPopupAction.FetchRules
        MIMOManager.instance.getMoveInConfig(action.societyId, action.userType, "MOVEOUT")
    }
}
