/*
 * Saves one checklist item's checked state through MIMOManager, taking the item's text from the
 * list at the index the action carries.
 */
package welvovel.tasks

import com.selrivo.user.common.extensions.Action
import com.selrivo.user.modules.welvovel.entity.response.ChecklistItem
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveOutAction
import com.selrivo.user.modules.welvovel.manager.MIMOManager

class ChecklistUpdateTask(private val items: ArrayList<ChecklistItem>,
                          private val action: Action) : Runnable {
    override fun run() {
        // Any other Action type makes this cast throw ClassCastException.
        val checkAction = action as MoveOutAction.Check
        // The index must lie within items, otherwise the lookup throws before anything is saved.
        MIMOManager.instance.saveChecklistStatus(items[checkAction.index].text, checkAction.moveId,
                checkAction.checked, checkAction.index)
    }
}
