/*
 * Swaps the floating hint of the add screen's RFID secret field as focus moves. On gaining focus
 * the hint becomes the secret label string. On losing focus it becomes the secret hint string, but
 * only when the field is empty.
 */
package app.vehicles.listeners;

import android.view.View;

import com.selrivo.user.bah.R;
import com.selrivo.user.modules.vehicles.ui.AddVehicleFragment;

import app.text.AppHelpers;

public final class AddVehicleRfidSecretFocusListener implements View.OnFocusChangeListener {
    public final AddVehicleFragment fragment;

    public AddVehicleRfidSecretFocusListener(AddVehicleFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        AddVehicleFragment addVehicleFragment = this.fragment;
        // A field that already holds text keeps the label after it loses focus, so the hint never
        // sits over typed text.
        if (!hasFocus) {
            if (AppHelpers.isEditTextEmpty(addVehicleFragment.binding.viewAddVehicle.rfIdSecret)) {
                addVehicleFragment.binding.viewAddVehicle.textInputLayoutSecretCode.setHint(addVehicleFragment.getStringRes(R.string.vehicle_rfid_secret_hint));
            }
        } else {
            addVehicleFragment.binding.viewAddVehicle.textInputLayoutSecretCode.setHint(addVehicleFragment.getStringRes(R.string.vehicle_rfid_secret_label));
        }
    }
}
