/*
 * Handles a tap on the two-wheeler choice in the add-vehicle form by selecting vehicle type 2 on
 * the fragment. Outside move-in it enables the form and submits a task tagged with this click to
 * the controller's business executor. In move-in it refreshes the submit button instead.
 */
package app.vehicles.listeners;

import android.view.View;

import app.text.AppHelpers;
import com.selrivo.user.app.AppController;
import com.selrivo.user.modules.vehicles.ui.AddVehicleFragment;

public final class AddTwoWheelerClickListener implements View.OnClickListener {
public final AddVehicleFragment fragment;

public AddTwoWheelerClickListener(AddVehicleFragment fragment) {
    this.fragment = fragment;
}

@Override
public void onClick(View view) {
  AddVehicleFragment vehicleFragment = fragment;
  vehicleFragment.selectVehicleType(2);
  if (!vehicleFragment.isMoveIn) {
   vehicleFragment.setFormEnabled(true );
      AppController controller = AppController.getInstance();
      AppHelpers.submitTask(controller, "vehicles", "mg_addVehicle", "mg_clicked_add_two_wheeler", controller.businessExecutor);

  } else {
    // Type 2 is selected again before the submit button is refreshed, so the button sees it.
    vehicleFragment.selectVehicleType(2);
    vehicleFragment.updateSubmitButton();
  }
}
}
