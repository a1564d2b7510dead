/*
 * Handles a tap on the four-wheeler choice in the add-vehicle form by selecting vehicle type 4 on
 * the fragment. Outside move-in it enables the form and submits a task tagged with this click to
 * the controller's business executor. In move-in it refreshes the submit button instead.
 */
package app.vehicles.listeners;

import android.view.View;

import app.text.AppHelpers;
import com.selrivo.user.app.AppController;
import com.selrivo.user.modules.vehicles.ui.AddVehicleFragment;

public final class AddFourWheelerClickListener implements View.OnClickListener {
public final AddVehicleFragment fragment;

public AddFourWheelerClickListener(AddVehicleFragment fragment) {
    this.fragment = fragment;
}

@Override
public void onClick(View view) {
  AddVehicleFragment vehicleFragment = fragment;
  vehicleFragment.selectVehicleType(4);
  if (!vehicleFragment.isMoveIn) {
   vehicleFragment.setFormEnabled(true );
      AppController controller = AppController.getInstance();
      AppHelpers.submitTask(controller, "vehicles", "mg_addVehicle", "mg_clicked_add_four_wheeler", controller.businessExecutor);

  } else {
    // Type 4 is selected again before the submit button is refreshed, so the button sees the new
    // type.
    vehicleFragment.selectVehicleType(4);
    vehicleFragment.updateSubmitButton();
  }
}
}
