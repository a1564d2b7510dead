/*
 * Switches the hint of the vehicle number input as focus changes. Gaining focus shows
 * vehicle_number_hint. Losing focus restores enter_vehicle_number only when the text is non-null
 * and the empty-check reports the field empty.
 */
package app.vehicles.listeners;

import android.view.View;

import app.text.AppHelpers;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.vehicles.ui.VehicleDetailFragment;

public final class VehicleNumberFocusListener implements View.OnFocusChangeListener {
  public final VehicleDetailFragment fragment;

  public VehicleNumberFocusListener(VehicleDetailFragment vehicleDetailFragment) {
    this.fragment = vehicleDetailFragment;
  }
  
  @Override
  public void onFocusChange(View view, boolean hasFocus) {
   // The local variable shadows the field, so every use of fragment below reads this copy.
   VehicleDetailFragment fragment = this.fragment;
    if (!hasFocus) {
      if (fragment.binding.mainRLScroll.vehicleNumberEdit.getText() != null && AppHelpers.isEditTextEmpty(fragment.binding.mainRLScroll.vehicleNumberEdit)) {
        fragment.binding.mainRLScroll.textInputLayout2.setHint(fragment.getResString(R.string.enter_vehicle_number));
      }
      // The return keeps the focused hint from being applied when focus is lost.
      return;
    }
    fragment.binding.mainRLScroll.textInputLayout2.setHint(fragment.getResString(R.string.vehicle_number_hint));
  }
}
