/*
 * A Runnable that stores the household screen's show-vehicles choice in the local database
 * controller, keyed by the move-in record's id.
 */
package welvovel.tasks

import com.selrivo.user.common.extensions.Action
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.HouseholdAction
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.HouseholdViewState
import com.selrivo.user.modules.welvovel.manager.MIMOManager
import com.selrivo.user.utilities.logging.Log

class SaveShowVehiclesTask(private val viewState: HouseholdViewState,
                           private val action: Action) : Runnable {

    override fun run() {
        // When the view state has no move-in id, the choice is stored under an empty string.
        val userId = viewState.moveInData?.moveInData?.id ?: ""
        // An action other than SaveShouldShowVehicles throws ClassCastException here.
        val showVehicles = (action as HouseholdAction.SaveShouldShowVehicles).boolean
        Log.debug("MIMOManager", "saveShowVehicles")
        val controller = MIMOManager.instance.dbController
        // If MIMOManager has no database controller, nothing is saved and no error is raised.
        if (controller != null) {
            controller.saveShowVehicles(userId, showVehicles)
        }
    }
}
