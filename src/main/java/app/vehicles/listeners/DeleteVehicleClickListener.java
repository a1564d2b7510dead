/*
 * Starts deleting the shown vehicle on tap. It shows progress, posts a delete metric, then queues
 * a VehicleDeleteTask on the view model's business executor. The task is built from the view
 * model, the vehicle's prai value and the string "1".
 */
package app.vehicles.listeners;

import android.view.View;

import com.selrivo.user.modules.vehicles.ui.VehicleDetailFragment;
import com.selrivo.user.modules.vehicles.ui.viewmodel.VehicleDetailViewModel;
import com.selrivo.user.modules.vehicles.ui.viewmodel.VehicleDeleteTask;
import com.selrivo.user.utilities.CommonUtility;

public final class DeleteVehicleClickListener implements View.OnClickListener {
public final VehicleDetailFragment fragment;

public DeleteVehicleClickListener(VehicleDetailFragment fragment) {
    this.fragment = fragment;
}

@Override
public void onClick(View view) {
  VehicleDetailFragment detailFragment = fragment;
  // Progress goes up before the task is queued, so it is already visible when the task starts.
  detailFragment.showProgress(true, null);
  detailFragment.postCustomMetricEvent("my vehicles", CommonUtility.buildPlaceStatusMap("delete", null, "done"));
    VehicleDetailViewModel model=detailFragment.viewModel;
    // Read from the fragment's current vehicle at click time, not when the listener is made.
    String prai=detailFragment.vehicle.getPrai();
    model.getBusinessExecutor().execute(new VehicleDeleteTask(model,prai,"1"));
}
}
