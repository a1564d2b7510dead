package app.vehicles.listeners;

import android.view.View;

import com.selrivo.user.modules.vehicles.ui.VehicleDetailFragment;

public final class EditButtonClickListener implements View.OnClickListener {
  public final VehicleDetailFragment fragment;

  public EditButtonClickListener(VehicleDetailFragment vehicleDetailFragment) {
    this.fragment = vehicleDetailFragment;
  }
  
  @Override
  public void onClick(View view) {
    // Boolean.FALSE here mirrors LinkRfidEditClickListener, which passes Boolean.TRUE to the same
    // setter.
    this.fragment.enterEditMode(Boolean.FALSE);
  }
}
