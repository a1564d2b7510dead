/*
 * Observes progress messages for the vehicle detail screen and turns each non-null one into
 * showProgress(true, message). Null values are ignored, so this observer never turns progress off.
 */
package app.vehicles.listeners;

import androidx.lifecycle.Observer;

import com.selrivo.user.modules.vehicles.ui.VehicleDetailFragment;

import java.util.Objects;

public final class VehicleDetailProgressObserver implements Observer {
    public final VehicleDetailFragment fragment;

    public VehicleDetailProgressObserver(VehicleDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        VehicleDetailFragment vehicleDetailFragment = this.fragment;
        String message = (String) obj;
        Objects.requireNonNull(vehicleDetailFragment);
        if (message != null) {
            vehicleDetailFragment.showProgress(true, message);
        }
    }
}
