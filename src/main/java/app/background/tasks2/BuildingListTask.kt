/*
 * Runnable that logs the society id under the view model's tag, then asks the shared FlatManager
 * instance for that society's building list.
 */
package app.background.tasks2

import com.selrivo.user.modules.flats.manager.FlatManager
import com.selrivo.user.modules.flats.ui.viewmodels.BuildingListViewModel
import com.selrivo.user.utilities.logging.Log

class BuildingListTask(private val viewModel: BuildingListViewModel, private val societyId: String) : Runnable {
    override fun run() {
        Log.debug(viewModel.tag, "getBuildingList: " + societyId)
        FlatManager.instance.getBuildingList(societyId)
    }
}
