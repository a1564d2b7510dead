/*
 * Fetches all flats through FlatManager.getAllFlats and posts the result to the view model's
 * allFlats. postValue lets this run off the main thread, while observers get the value on it.
 */
package app.background.tasks2;

import com.selrivo.user.modules.flats.entity.AllFlat;
import com.selrivo.user.modules.flats.manager.FlatManager;
import com.selrivo.user.modules.flats.ui.viewmodels.MyFlatSettingViewModel;

public final class MyFlatLoadTask implements Runnable {
   public final MyFlatSettingViewModel viewModel;

   public MyFlatLoadTask(MyFlatSettingViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public void run() {
      MyFlatSettingViewModel viewModel = this.viewModel;
      AllFlat allFlats = FlatManager.instance.getAllFlats();
      viewModel.allFlats.postValue(allFlats);
   }
}
