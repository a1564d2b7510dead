/*
 * Switches the hint of the RFID tag input as focus changes. Gaining focus shows the rfid_tag
 * string. Losing focus brings back rfid_tag_number only when the field's text is non-null and the
 * empty-check reports it empty.
 */
package app.vehicles.listeners;

import android.view.View;

import app.text.AppHelpers;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.vehicles.ui.VehicleDetailFragment;

public final class RfidTagFocusListener implements View.OnFocusChangeListener {
  public final VehicleDetailFragment fragment;

  public RfidTagFocusListener(VehicleDetailFragment vehicleDetailFragment) {
    this.fragment = vehicleDetailFragment;
  }
  
  
  @Override
  public void onFocusChange(View view, boolean hasFocus) {
   VehicleDetailFragment vehicleDetailFragment = fragment;
    if (!hasFocus) {
      // With text present the hint is left alone, so the label stays above the typed value.
      if (vehicleDetailFragment.binding.mainRLScroll.rfId.getText() != null && AppHelpers.isEditTextEmpty(vehicleDetailFragment.binding.mainRLScroll.rfId)) {
        vehicleDetailFragment.binding.mainRLScroll.textInputLayout3.setHint(vehicleDetailFragment.getResString(R.string.rfid_tag_number));
      }
      // The early return keeps the focused hint below from being applied on focus loss.
      return;
    }
    vehicleDetailFragment.binding.mainRLScroll.textInputLayout3.setHint(vehicleDetailFragment.getResString(R.string.rfid_tag));
  }
}
