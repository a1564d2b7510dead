/*
 * Handles the cancel tap on the vehicle detail screen by leaving edit mode and then dismissing the
 * fragment.
 */
package app.vehicles.listeners;

import android.view.View;

import com.selrivo.user.modules.vehicles.ui.VehicleDetailFragment;

public final class VehicleDetailCancelClickListener implements View.OnClickListener {
    public final VehicleDetailFragment fragment;

    public VehicleDetailCancelClickListener(VehicleDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VehicleDetailFragment vehicleDetailFragment = this.fragment;
        // isEditMode is cleared before dismissSafely runs.
        vehicleDetailFragment.isEditMode = false;
        vehicleDetailFragment.dismissSafely();
    }
}
