/*
 * Closes the vehicle detail screen on tap, but only outside edit mode. While isEditMode is true
 * the tap does nothing, so unsaved edits stay on screen.
 */
package app.vehicles.listeners;

import android.view.View;

import com.selrivo.user.modules.vehicles.ui.VehicleDetailFragment;

public final class DismissClickListener implements View.OnClickListener {
  public final VehicleDetailFragment fragment;

  public DismissClickListener(VehicleDetailFragment vehicleDetailFragment) {
    this.fragment = vehicleDetailFragment;
  }
  
  @Override
  public void onClick(View view) {
    if (!this.fragment.isEditMode) {
      this.fragment.dismiss();
    }
  }
}
