package app.vehicles.listeners;

import android.view.View;

import com.selrivo.user.modules.vehicles.ui.VehicleDetailFragment;

public final class LinkRfidEditClickListener implements View.OnClickListener {
  public final VehicleDetailFragment fragment;

  public LinkRfidEditClickListener(VehicleDetailFragment vehicleDetailFragment) {
    this.fragment = vehicleDetailFragment;
  }
  
  @Override
  public void onClick(View view) {
    // Counterpart of EditButtonClickListener; both call enterEditMode and differ only in the boolean.
    this.fragment.enterEditMode(Boolean.TRUE);
  }
}
