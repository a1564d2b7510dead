/*
 * Observes error messages for the vehicle detail screen. Each non-null message turns progress off
 * and is shown as a toast; null values are ignored.
 */
package app.vehicles.listeners;

import androidx.lifecycle.Observer;

import com.selrivo.user.modules.vehicles.ui.VehicleDetailFragment;
import com.selrivo.user.utilities.CommonUtility;

import java.util.Objects;

public final class VehicleDetailErrorObserver implements Observer {
    public final VehicleDetailFragment fragment;

    public VehicleDetailErrorObserver(VehicleDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        VehicleDetailFragment vehicleDetailFragment = this.fragment;
        String message = (String) obj;
        Objects.requireNonNull(vehicleDetailFragment);
        if (message != null) {
            // Progress is turned off before the toast, so the screen is no longer in its progress
            // state when the message appears.
            vehicleDetailFragment.showProgress(false, null);
            CommonUtility.showCompleteToast(message);
        }
    }
}
