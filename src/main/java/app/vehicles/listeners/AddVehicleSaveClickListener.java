/*
 * Sends the add-vehicle request from the confirmation card. It uses the VehicleList that
 * AddVehicleSubmitClickListener stored on the fragment when vehicleLocked was not "0".
 */
package app.vehicles.listeners;

import android.view.View;

import com.selrivo.user.modules.vehicles.engine.RFIDStatus;
import com.selrivo.user.modules.vehicles.ui.AddVehicleFragment;

public final class AddVehicleSaveClickListener implements View.OnClickListener {
    public final AddVehicleFragment fragment;

    public AddVehicleSaveClickListener(AddVehicleFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AddVehicleFragment addVehicleFragment = this.fragment;
        // With no stored vehicleList the tap does nothing, so this button acts only after the
        // confirmation card has been filled.
        if (addVehicleFragment.vehicleList != null) {
            addVehicleFragment.showProgressBar();
            // The RFID status is always NONE. The EV choice is sent as the string form of
            // selectedToggle, so a value of 1 goes out as "1".
            addVehicleFragment.vehicleViewModel.addVehicle(addVehicleFragment.vehicleList.getName(), addVehicleFragment.vehicleList.getVhnum(), addVehicleFragment.vehicleList.getVhtype(), addVehicleFragment.vehicleList.getVhrfid(), addVehicleFragment.vehicleList.getVhrfidSecret(), addVehicleFragment.vehicleList.getNotify(), addVehicleFragment.vehicleList.getPrai(), addVehicleFragment.imageFile, RFIDStatus.NONE, String.valueOf(addVehicleFragment.selectedToggle));
        }
    }
}
