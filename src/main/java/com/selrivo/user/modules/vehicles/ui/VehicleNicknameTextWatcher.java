/*
 * Refreshes the submit button on every nickname edit, but only in the move-in flow, so
 * isSubmitEnabled is checked again against the saved entry or the required fields as the user
 * types. The other two callbacks do nothing.
 */
package com.selrivo.user.modules.vehicles.ui;

import android.text.Editable;
import android.text.TextWatcher;

public class VehicleNicknameTextWatcher implements TextWatcher {
    public final AddVehicleFragment fragment;

    public VehicleNicknameTextWatcher(AddVehicleFragment fragment) {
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
    }
}
