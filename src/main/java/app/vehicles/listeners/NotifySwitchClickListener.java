/*
 * Flips the vehicle's notification setting when the switch is tapped. The current notify value
 * picks the opposite value and a matching on/off metric. The fragment is then flagged for an
 * activity-feed refresh, progress is shown and a VehicleNotifyUpdateTask is queued on the view
 * model's executor. A tracking task is submitted last.
 */
package app.vehicles.listeners;

import android.view.View;

import app.text.AppHelpers;
import com.selrivo.user.app.AppController;
import com.selrivo.user.modules.vehicles.entity.VehicleList;
import com.selrivo.user.modules.vehicles.ui.VehicleDetailFragment;
import com.selrivo.user.modules.vehicles.ui.viewmodel.VehicleDetailViewModel;
import com.selrivo.user.modules.vehicles.ui.viewmodel.VehicleNotifyUpdateTask;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.logging.Log;

public final class NotifySwitchClickListener implements View.OnClickListener {
public final VehicleDetailFragment fragment;

public NotifySwitchClickListener(VehicleDetailFragment fragment) {
    this.fragment = fragment;
}

@Override
public void onClick(View view) {
    VehicleDetailFragment detailFragment=fragment;
    Log.instance.log("VehicleDetailFragment", "notifSwitch setOnClickListener");
  String notifyValue;
  // Only the exact string "1" counts as on. Null or any other value, such as "0", leads to "1"
  // being sent.
  if ("1".equals(detailFragment.vehicle.getNotify())) {
    notifyValue = "0";
      detailFragment.postCustomMetricEvent("my vehicles", CommonUtility.buildPlaceStatusMap("notification", "profile", "off"));
  } else {
    notifyValue = "1";
      detailFragment.postCustomMetricEvent("my vehicles", CommonUtility.buildPlaceStatusMap("notification", "profile", "on"));
  }

  VehicleList vehicleList;
 VehicleDetailViewModel model = detailFragment.viewModel;
  vehicleList = detailFragment.vehicle;
  // The flag is set before the task is queued, so it is already true however the update ends.
  detailFragment.needsActivityFeedRefresh = true;
   detailFragment.showProgress(true   , (String)null );
    // The vehicle object is passed as it stands, and the new value travels separately as
    // notifyValue.
    model.getBusinessExecutor().execute(new VehicleNotifyUpdateTask(model, vehicleList,notifyValue));

  AppController controller = AppController.getInstance();
  AppHelpers.submitTask(controller, "vehicles", "mg_vehicleList", "mg_changed_notify_switch", controller.businessExecutor);

}
}
