/*
 * Retries loading the vehicle detail from the error screen. It turns progress on, then queues a
 * VehicleDetailFetchTask for the fragment's vehicleId on the view model's business executor.
 */
package app.vehicles.listeners;

import com.selrivo.user.common.ui.ErrorScreenHandler;
import com.selrivo.user.modules.vehicles.ui.VehicleDetailFragment;
import com.selrivo.user.modules.vehicles.ui.viewmodel.VehicleDetailViewModel;
import com.selrivo.user.modules.vehicles.ui.viewmodel.VehicleDetailFetchTask;

public final class VehicleDetailRetryCallback implements ErrorScreenHandler.ErrorScreenCallBack {
    public final VehicleDetailFragment fragment;

    public VehicleDetailRetryCallback(VehicleDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.selrivo.user.common.ui.ErrorScreenHandler.ErrorScreenCallBack
    public final void onRetry() {
        VehicleDetailFragment vehicleDetailFragment = this.fragment;
        int i = VehicleDetailFragment.INITIAL_STATE;
        // Progress is turned on before the task is queued, so it already shows when the fetch
        // starts.
        vehicleDetailFragment.showProgress(true, null);
        VehicleDetailViewModel vehicleDetailViewModel = vehicleDetailFragment.viewModel;
        String vehicleId = vehicleDetailFragment.vehicleId;
        vehicleDetailViewModel.getBusinessExecutor().execute(new VehicleDetailFetchTask(vehicleDetailViewModel, vehicleId));
    }
}
