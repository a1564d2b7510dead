/*
 * Observes the add-vehicle network result and always hides the progress bar first. On success it
 * marks the list for refresh, shows a green success toast and closes the screen. On failure it
 * shows an alert with the result's error message. A null result only hides the progress bar.
 */
package app.vehicles.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.selrivo.user.bah.R;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.modules.vehicles.ui.AddVehicleFragment;
import com.selrivo.user.modules.vehicles.ui.AddVehicleAlertDismissClickListener;
import com.selrivo.user.utilities.CommonUtility;

public final class AddVehicleResponseObserver implements Observer {
    public final AddVehicleFragment fragment;

    public AddVehicleResponseObserver(AddVehicleFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        AddVehicleFragment addVehicleFragment = this.fragment;
        NetworkResponseData networkResponseData = (NetworkResponseData) obj;
        addVehicleFragment.binding.progressBar.setVisibility(View.GONE);
        if (networkResponseData != null) {
            if (networkResponseData.success) {
                // needsRefresh is set before dismissSafely runs, so the flag is already true while
                // the screen closes.
                addVehicleFragment.needsRefresh = true;
                CommonUtility.showGreenToast(addVehicleFragment.getStringRes(R.string.vehicle_added_success));
                addVehicleFragment.dismissSafely();
                // The return keeps the success path from falling through into the error alert.
                return;
            }
            // The alert is shown with no title and a single OK button, and closing it is handled
            // by AddVehicleAlertDismissClickListener.
            addVehicleFragment.showCustomAlertDialog(addVehicleFragment.getContext(), null, networkResponseData.errorMessage, addVehicleFragment.getStringRes(R.string.ok), null, new AddVehicleAlertDismissClickListener(addVehicleFragment));
        }
    }
}
