/*
 * Swaps the floating hint of the detail screen's name field as focus moves. On gaining focus the
 * hint becomes the short name label. On losing focus it becomes the enter-name prompt, but only
 * when the field is empty.
 */
package app.vehicles.listeners;

import android.view.View;

import com.selrivo.user.bah.R;
import com.selrivo.user.modules.vehicles.ui.VehicleDetailFragment;

import app.text.AppHelpers;

public final class VehicleDetailNameFocusListener implements View.OnFocusChangeListener {
    public final VehicleDetailFragment fragment;

    public VehicleDetailNameFocusListener(VehicleDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        VehicleDetailFragment vehicleDetailFragment = this.fragment;
        if (!hasFocus) {
            // Unlike the add screen's name listener, this one also requires getText to be non-null
            // before it restores the prompt hint.
            if (vehicleDetailFragment.binding.mainRLScroll.nickNameEdit.getText() != null && AppHelpers.isEditTextEmpty(vehicleDetailFragment.binding.mainRLScroll.nickNameEdit)) {
                vehicleDetailFragment.binding.mainRLScroll.textInputLayout1.setHint(vehicleDetailFragment.getResString(R.string.enter_name_car));
            }
        } else {
            vehicleDetailFragment.binding.mainRLScroll.textInputLayout1.setHint(vehicleDetailFragment.getResString(R.string.name));
        }
    }
}
