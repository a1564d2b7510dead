/*
 * Publishes the active flat to the view model through postValue, so this can run on a background
 * thread.
 */
package app.elvedex.tasks

import com.selrivo.user.modules.flats.manager.FlatManager
import com.selrivo.user.modules.elvedex.ui.viewmodel.CovidSafetyMeterViewModel

class FlatUpdateTask(private val viewModel: CovidSafetyMeterViewModel) : Runnable {

    override fun run() {
        viewModel.flatLiveData.postValue(FlatManager.instance.activeFlat)
    }
}
