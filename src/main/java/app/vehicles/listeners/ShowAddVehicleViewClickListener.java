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
    // 8 is View.GONE and 0 is View.VISIBLE, so the confirmation hides while the form and its
    // footer appear again.
    addVehicleFragment.binding.confirmDialog.rootView.setVisibility(8);
    addVehicleFragment.binding.viewAddVehicle.root.setVisibility(0);
    addVehicleFragment.binding.addVehiclefooterLayout.setVisibility(0);
    // The title switches to the add-vehicle string.
    addVehicleFragment.binding.titleText.setText(addVehicleFragment.getStringRes(R.string.add_vehicle));
  }
}
