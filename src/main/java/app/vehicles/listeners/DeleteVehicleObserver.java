/*
 * Reacts to a delete result delivered as NetworkResponseData. A null value is ignored and leaves
 * progress showing. Otherwise progress is hidden first. Success then flags the household list for
 * refresh, shows a success toast and closes the detail screen, while failure leaves the screen
 * open.
 */
package app.vehicles.listeners;

import androidx.lifecycle.Observer;

import com.selrivo.user.bah.R;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.modules.vehicles.ui.VehicleDetailFragment;
import com.selrivo.user.utilities.CommonUtility;

public final class DeleteVehicleObserver implements Observer {
public final VehicleDetailFragment fragment;

public DeleteVehicleObserver(VehicleDetailFragment fragment) {
    this.fragment = fragment;
}

@Override
public void onChanged(Object value) {
  VehicleDetailFragment detailFragment = fragment;
  // The cast throws ClassCastException if the observed value has any other type.
  NetworkResponseData response = (NetworkResponseData)value;
  if (response != null) {
   detailFragment.showProgress(false, (String)null);
    // On success, needsHouseholdRefresh is set before the toast; on failure, the response's errorMessage
    // is shown unchanged.
    if (response.success) {
      detailFragment.needsHouseholdRefresh = true;
      CommonUtility.showGreenToast(detailFragment.getResString(R.string.vehicle_delete_success));
      detailFragment.dismiss();
    } else {
      CommonUtility.showCompleteToast(response.errorMessage);
    }

  }
}
}
