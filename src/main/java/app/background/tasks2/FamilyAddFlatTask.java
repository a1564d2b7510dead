/*
 * Posts FlatManager's current active flat to the view model's flatLiveData. postValue lets run
 * execute off the main thread, with observers getting the value on it; a null flat is posted
 * unchecked.
 */
package app.background.tasks2;

import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.manager.FlatManager;
import com.selrivo.user.modules.flats.ui.viewmodels.FamilyAddProfileViewModel;

public final class FamilyAddFlatTask implements Runnable {
   public final FamilyAddProfileViewModel viewModel;

   public FamilyAddFlatTask(FamilyAddProfileViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public void run() {
      FamilyAddProfileViewModel viewModel = this.viewModel;
      Flat activeFlat = FlatManager.instance.activeFlat;
      viewModel.flatLiveData.postValue(activeFlat);
   }
}
