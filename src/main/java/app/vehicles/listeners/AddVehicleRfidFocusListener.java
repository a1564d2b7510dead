/*
 * Swaps the floating hint of the add screen's RFID field as focus moves. On gaining focus the hint
 * becomes the short RFID tag label. On losing focus it becomes the tag-number prompt, but only
 * when the field is empty.
 */
package app.vehicles.listeners;

import android.view.View;

import com.selrivo.user.bah.R;
import com.selrivo.user.modules.vehicles.ui.AddVehicleFragment;

import app.text.AppHelpers;

public final class AddVehicleRfidFocusListener implements View.OnFocusChangeListener {
    public final AddVehicleFragment fragment;

    public AddVehicleRfidFocusListener(AddVehicleFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        AddVehicleFragment addVehicleFragment = this.fragment;
        // A field that already holds text keeps the short label after it loses focus, so the
        // prompt never sits over typed text.
        if (!hasFocus) {
            if (AppHelpers.isEditTextEmpty(addVehicleFragment.binding.viewAddVehicle.rfId)) {
                addVehicleFragment.binding.viewAddVehicle.textInputLayout3.setHint(addVehicleFragment.getStringRes(R.string.rfid_tag_number));
            }
        } else {
            addVehicleFragment.binding.viewAddVehicle.textInputLayout3.setHint(addVehicleFragment.getStringRes(R.string.rfid_tag));
        }
    }
}
