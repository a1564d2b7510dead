/*
 * Reads the new-apartment preference flag, posts it to the view model's settingsUpdated, and then
 * resets it through SavePref. Because of that order, a flag that was set is reported once and
 * reads false afterwards.
 */
package app.background.tasks2;

import com.selrivo.user.common.preferences.ReadPref;
import com.selrivo.user.common.preferences.SavePref;
import com.selrivo.user.modules.flats.ui.viewmodels.MyFlatSettingViewModel;

public final class NewApartmentFlagTask implements Runnable {
   public final MyFlatSettingViewModel viewModel;

   public NewApartmentFlagTask(MyFlatSettingViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public void run() {
      MyFlatSettingViewModel viewModel = this.viewModel;
      ReadPref readPref = new ReadPref();
      boolean newApartmentAdded = false;
      try {
         // A missing key yields the default false.
         newApartmentAdded = readPref.preferences.getBoolean("IS_NEW_APARTMENT_ADDED", false);
      } catch (ClassCastException e) {
         // a value of another type under this key counts as false
      }
      // Boxed for postValue, which takes a Boolean.
      Boolean settingsUpdated = newApartmentAdded;
      viewModel.settingsUpdated.postValue(settingsUpdated);
      (new SavePref()).setNewApartmentAdded(false);
   }
}
