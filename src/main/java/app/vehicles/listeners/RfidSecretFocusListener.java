/*
 * Switches the hint of the secret-code input as focus changes. Gaining focus shows the label
 * string. Losing focus restores the hint string only when the field's text is non-null and the
 * empty-check says it is empty.
 */
package app.vehicles.listeners;

import android.view.View;

import app.text.AppHelpers;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.vehicles.ui.VehicleDetailFragment;

public final class RfidSecretFocusListener implements View.OnFocusChangeListener {
public final VehicleDetailFragment fragment;

public RfidSecretFocusListener(VehicleDetailFragment fragment) {
    this.fragment = fragment;
}

@Override
public void onFocusChange(View view, boolean hasFocus) {
  VehicleDetailFragment detailFragment = fragment;
  if (!hasFocus) {
    // A field left with text keeps the label, so the label stays above the typed value.
    if (detailFragment.binding.mainRLScroll.rfIdSecret.getText() != null && AppHelpers.isEditTextEmpty(detailFragment.binding.mainRLScroll.rfIdSecret)) {
    detailFragment.binding.mainRLScroll.textInputLayoutSecretCode.setHint(detailFragment.getResString(R.string.vehicle_rfid_secret_hint));
    }

  } else {

   detailFragment.binding.mainRLScroll.textInputLayoutSecretCode.setHint(detailFragment.getResString(R.string.vehicle_rfid_secret_label));
  }
}
}
