/*
 * A Runnable that asks MIMOManager to change the move-in user's details, using the user data in
 * the flat-details view state and the date from a FlatDetailsAction.ChangeDate action.
 */
package welvovel.tasks

import com.selrivo.user.common.extensions.Action
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.FlatDetailsAction
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.FlatDetailsViewState
import com.selrivo.user.modules.welvovel.manager.MIMOManager

class ChangeDateTask(private val viewState: FlatDetailsViewState, private val action: Action) : Runnable {

    override fun run() {
        // Does nothing when the view state has no user data or the move-in data has no id.
        viewState.userData?.let { tempData ->
            val id = tempData.moveInData.id
            id?.let { tempUserId ->
                tempData.let {
                    // A missing userId is sent as an empty string. The date is divided by 1000
                    // before sending, so 1,500,000 becomes 1,500. An action of any other type
                    // throws ClassCastException here.
                    MIMOManager.instance.changeUserDetails(tempData.moveInData.userId ?: "",
                            it.moveInData.flatid, tempUserId, it.moveInConfig.revision,
                            (action as FlatDetailsAction.ChangeDate).date / 1000)
                }
            }
        }
    }

}
