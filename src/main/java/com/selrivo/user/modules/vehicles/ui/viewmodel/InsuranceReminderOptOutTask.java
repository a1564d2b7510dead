/*
 * A Runnable that sends a vehicle's insurance reminder opt-out value through the vehicle engine
 * for the signed-in user and active flat. The user and flat are read from VehicleManager when the
 * task runs, not when it is built, and the view model argument is not kept.
 */
package com.selrivo.user.modules.vehicles.ui.viewmodel;

import com.selrivo.user.modules.vehicles.manager.VehicleManager;

public class InsuranceReminderOptOutTask implements Runnable {
    public final String vehicleId;
    public final String reminderOptedOut;

    public InsuranceReminderOptOutTask(VehicleDetailViewModel model, String vehicleId, String reminderOptedOut) {
        this.vehicleId = vehicleId;
        this.reminderOptedOut = reminderOptedOut;
    }

    @Override
    public void run() {
        VehicleManager manager = VehicleManager.instance;
        manager.engine.setInsuranceReminderOptOut(manager.userProfile.getUserid(), manager.userProfile.getActiveFlat(), this.vehicleId, this.reminderOptedOut);
    }
}
