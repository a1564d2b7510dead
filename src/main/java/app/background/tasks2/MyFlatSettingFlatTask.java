/*
 * Posts FlatManager's current active flat to the view model's flat LiveData. postValue lets run
 * execute off the main thread, and a null active flat is posted unchecked.
 */
package app.background.tasks2;

import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.manager.FlatManager;
import com.selrivo.user.modules.flats.ui.viewmodels.MyFlatSettingViewModel;

public final class MyFlatSettingFlatTask implements Runnable {
   public final MyFlatSettingViewModel viewModel;

   public MyFlatSettingFlatTask(MyFlatSettingViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public void run() {
      MyFlatSettingViewModel viewModel = this.viewModel;
      Flat activeFlat = FlatManager.instance.activeFlat;
      viewModel.flat.postValue(activeFlat);
   }
}
