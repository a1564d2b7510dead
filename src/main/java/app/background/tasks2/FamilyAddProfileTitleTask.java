/*
 * Builds a dial code by putting "+" in front of the calling code from KotlinUtils, then posts it
 * to the view model's statusMessage. For example, calling code 91 becomes "+91".
 */
package app.background.tasks2;

import app.text.AppHelpers;
import com.selrivo.user.modules.flats.ui.viewmodels.FamilyAddProfileViewModel;
import com.selrivo.user.utilities.KotlinUtils;

public final class FamilyAddProfileTitleTask implements Runnable {
   public final FamilyAddProfileViewModel viewModel;

   public FamilyAddProfileTitleTask(FamilyAddProfileViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public void run() {
      StringBuilder builder = AppHelpers.newBuilderFromString("+");
      String countryCode = KotlinUtils.Companion.getCallingCode();
      String dialCode = builder.append(countryCode).toString();
      this.viewModel.statusMessage.postValue(dialCode);
   }
}
