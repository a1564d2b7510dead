/*
 * Opens the entry and exit history for the current vehicle, then closes the detail screen. When a
 * host activity exists, it starts VehicleHistoryActivity with the vehicle's prai, name, type and
 * photo. It then posts a metric event and an analytics task and schedules dismissSafely. Without a
 * host activity the tap does nothing.
 */
package app.vehicles.listeners;

import android.os.Handler;
import android.view.View;

import com.selrivo.user.app.AppController;
import com.selrivo.user.modules.vehicles.ui.VehicleDetailFragment;
import com.selrivo.user.modules.vehicles.ui.VehicleHistoryActivity;
import com.selrivo.user.utilities.CommonUtility;

import app.startup.AnalyticsEventTask;

public final class VehicleHistoryClickListener implements View.OnClickListener {
    public final VehicleDetailFragment fragment;

    public VehicleHistoryClickListener(VehicleDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VehicleDetailFragment vehicleDetailFragment = this.fragment;
        if (vehicleDetailFragment.getHostActivity() != null) {
            // The vehicle is read with no null check, so it must be loaded before this tap.
            vehicleDetailFragment.startActivity(VehicleHistoryActivity.createIntentWithDetails(vehicleDetailFragment.getHostActivity(), vehicleDetailFragment.vehicle.getPrai(), vehicleDetailFragment.vehicle.getName(), vehicleDetailFragment.vehicle.getVhtype(), vehicleDetailFragment.vehicle.getVehiclephoto()));
            vehicleDetailFragment.postCustomMetricEvent("my vehicles", CommonUtility.buildPlaceStatusMap("entry exit log", "profile", null));
            AppController appController = AppController.getInstance();
            // Here AnalyticsEventTask is submitted straight to the app's business executor, with
            // the vehicle-list screen and history-click event names.
            appController.businessExecutor.submit(new AnalyticsEventTask(appController, "vehicles", "mg_vehicleList", "mg_clicked_vehicle_history"));
            // dismissSafely runs 200 ms later through a Handler on the clicking thread, after
            // startActivity has already been called.
            new Handler().postDelayed(() -> vehicleDetailFragment.dismissSafely(), 200L);
        }
    }
}
