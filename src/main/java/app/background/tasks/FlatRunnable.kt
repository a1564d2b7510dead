package app.background.tasks

import com.selrivo.user.common.ui.viewmodel.CommonBaseViewModel
import com.selrivo.user.modules.flats.manager.FlatManager

/** Posts the flat held by the flat manager to the view model. */
class FlatRunnable(
  private val viewModel: CommonBaseViewModel
) : Runnable {
  override fun run() {
    // postValue lets this run off the main thread.
    viewModel.activeFlat.postValue(FlatManager.instance.activeFlat)
  }
}
