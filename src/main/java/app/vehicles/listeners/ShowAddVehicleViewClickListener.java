package app.vehicles.listeners;

import android.view.View;

import com.selrivo.user.bah.R;
import com.selrivo.user.modules.vehicles.ui.AddVehicleFragment;

public final class ShowAddVehicleViewClickListener implements View.OnClickListener {
public final AddVehicleFragment fragment;

  public ShowAddVehicleViewClickListener(AddVehicleFragment addVehicleFragment) {
    this.fragment = addVehicleFragment;
  }
  
  @Override
  public void onClick(View view) {
   AddVehicleFragment addVehicleFragment = fragment;
    // The confirmation hides while the form and its footer appear again.
    addVehicleFragment.binding.confirmDialog.rootView.setVisibility(View.GONE);
    addVehicleFragment.binding.viewAddVehicle.root.setVisibility(View.VISIBLE);
    addVehicleFragment.binding.addVehiclefooterLayout.setVisibility(View.VISIBLE);
    // The title switches to the add-vehicle string.
    addVehicleFragment.binding.titleText.setText(addVehicleFragment.getStringRes(R.string.add_vehicle));
  }
}
