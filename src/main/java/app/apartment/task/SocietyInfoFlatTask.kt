package app.apartment.task

import com.selrivo.user.modules.apartment.ui.viewmodel.SocietyInfoCentreViewModel
import com.selrivo.user.modules.flats.manager.FlatManager

class SocietyInfoFlatTask(val viewModel: SocietyInfoCentreViewModel): Runnable{
    override fun run() {
        // Runs on the business executor, so the value is posted to the main thread.
        viewModel.flatLiveData.postValue(FlatManager.instance.activeFlat)
    }
}
