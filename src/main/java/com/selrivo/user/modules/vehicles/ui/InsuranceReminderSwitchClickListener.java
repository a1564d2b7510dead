/*
 * Handles a tap on the insurance reminder switch. It reads the vehicle's opted-in value from the
 * fragment, records an InsuranceReminderStatus metric, shows the progress overlay and queues an
 * InsuranceReminderOptOutTask on the view model's business executor with the vehicle number and
 * the new status.
 */
package com.selrivo.user.modules.vehicles.ui;

import android.view.View;

import com.selrivo.user.modules.vehicles.entity.VehicleList;
import com.selrivo.user.modules.vehicles.ui.viewmodel.VehicleDetailViewModel;
import com.selrivo.user.modules.vehicles.ui.viewmodel.InsuranceReminderOptOutTask;

import java.util.HashMap;

public class InsuranceReminderSwitchClickListener implements View.OnClickListener {
    public final VehicleDetailFragment fragment;

    public InsuranceReminderSwitchClickListener(VehicleDetailFragment vehicleDetailFragment) {
        this.fragment = vehicleDetailFragment;
    }

    @Override
    public void onClick(View view) {
        // A null opted-in value makes the tap do nothing at all: no metric, no overlay and no
        // request. bindVehicleDetails hides the reminder row in that case.
        if (this.fragment.vehicle.getOptedIn() != null) {
            String optedIn = this.fragment.vehicle.getOptedIn();
            // flag starts as "1" and becomes "0" only in the opted-in branch, so it always equals
            // the reminder_status sent. Opted-in "1" gives "0"; any other value, for example "0",
            // gives "1".
            String flag = "1";
            if (!"1".equals(optedIn)) {
                VehicleDetailFragment vehicleDetailFragment2 = this.fragment;
                String vhnum = vehicleDetailFragment2.vehicle.getVhnum();
                HashMap map = new HashMap<>();
                map.put("reminder_status", "1");
                if (vhnum != null) {
                    map.put("vehicle_id", vhnum);
                }
                vehicleDetailFragment2.postCustomMetricEvent("InsuranceReminderStatus", map);
            } else {
                VehicleDetailFragment vehicleDetailFragment3 = this.fragment;
                String vhnum = vehicleDetailFragment3.vehicle.getVhnum();
                HashMap map = new HashMap<>();
                map.put("reminder_status", "0");
                if (vhnum != null) {
                    map.put("vehicle_id", vhnum);
                }
                vehicleDetailFragment3.postCustomMetricEvent("InsuranceReminderStatus", map);
                flag = "0";
            }
            VehicleDetailFragment vehicleDetailFragment4 = this.fragment;
            VehicleList vehicleItem = vehicleDetailFragment4.vehicle;
            vehicleDetailFragment4.showProgress(true, null);
            VehicleDetailViewModel vehicleDetailViewModel = vehicleDetailFragment4.viewModel;
            vehicleDetailViewModel.getBusinessExecutor().execute(new InsuranceReminderOptOutTask(vehicleDetailViewModel, vehicleItem.getVhnum(), flag));
        }
    }
}
