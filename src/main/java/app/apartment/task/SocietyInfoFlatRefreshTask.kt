package app.apartment.task

import com.selrivo.user.modules.apartment.ui.viewmodel.SocietyInfoCentreFragmentViewModel
import com.selrivo.user.modules.flats.manager.FlatManager

class SocietyInfoFlatRefreshTask(val viewModel: SocietyInfoCentreFragmentViewModel): Runnable{
    override fun run() {
        // Runs on the business executor, so the value is posted to the main thread.
        viewModel.flatLiveData.postValue(FlatManager.instance.activeFlat)
    }
}
