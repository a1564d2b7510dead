package app.apartment.task

import com.selrivo.user.modules.apartment.ui.viewmodel.SocietyInfoCentreFragmentViewModel
import com.selrivo.user.modules.flats.manager.FlatManager

class SocietyInfoFlatRefreshTask(val viewModel: SocietyInfoCentreFragmentViewModel): Runnable{
    override fun run() {
        // setValue, unlike postValue, must be called on the main thread.
        viewModel.flatLiveData.setValue(FlatManager.instance.activeFlat)
    }
}
