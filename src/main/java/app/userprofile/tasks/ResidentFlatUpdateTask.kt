package app.userprofile.tasks

import com.selrivo.user.modules.flats.manager.FlatManager
import com.selrivo.user.modules.userprofile.ui.viewmodel.ResidentProfileViewModel

class ResidentFlatUpdateTask(val viewModel: ResidentProfileViewModel) : Runnable {
    override fun run() {
        // Reads the active flat when the task runs, not when it is created; it runs on a
        // background thread, so the value is posted.
        viewModel.flat.postValue(FlatManager.instance.activeFlat)
    }

}
