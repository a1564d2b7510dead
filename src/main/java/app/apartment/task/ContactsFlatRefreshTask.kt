package app.apartment.task

import com.selrivo.user.modules.apartment.ui.viewmodel.ContactsViewModel
import com.selrivo.user.modules.flats.manager.FlatManager

class ContactsFlatRefreshTask(val viewModel: ContactsViewModel): Runnable{
    override fun run() {
        // setValue, unlike postValue, must be called on the main thread.
        viewModel.flatLiveData.setValue(FlatManager.instance.activeFlat)
    }
}
