/*
 * Keeps the vehicle number field in upper case and, in the move-in flow only, checks the submit
 * button again on each edit through the fragment's updateSubmitButton.
 */
package com.selrivo.user.modules.vehicles.ui;

import android.text.Editable;
import android.text.TextWatcher;

public class VehicleNumberTextWatcher implements TextWatcher {
    public final AddVehicleFragment fragment;

    public VehicleNumberTextWatcher(AddVehicleFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (fragment.isMoveIn) {
            fragment.updateSubmitButton();
        }
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
        String original = s.toString();
        // The equality check ends the recursion: setText fires this watcher again, and the second
        // pass finds the text already upper case and stops. Example: typing "ka" is replaced with
        // "KA", and the cursor moves to the end.
        if (!original.equals(original.toUpperCase())) {
            String upper = original.toUpperCase();
            fragment.binding.viewAddVehicle.vehicleNumberEdit.setText(upper);
            fragment.binding.viewAddVehicle.vehicleNumberEdit.setSelection(upper.length());
        }
    }
}
