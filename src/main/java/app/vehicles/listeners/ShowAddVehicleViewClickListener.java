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
    // 8 is View.GONE and 0 is View.VISIBLE, so the header action hides while the form and action
    // row appear.
    addVehicleFragment.binding.headerLayout.headerAction.setVisibility(8);
    addVehicleFragment.binding.vehicleFormLayout.formContainer.setVisibility(0);
    addVehicleFragment.binding.actionContainer.setVisibility(0);
    // The header title switches to the add-vehicle string.
    addVehicleFragment.binding.headerLayout.headerTitle.setText(addVehicleFragment.getStringRes(R.string.add_vehicle));
  }
}
