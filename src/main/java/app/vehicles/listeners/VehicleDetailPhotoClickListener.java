package app.vehicles.listeners;

import android.view.View;

import com.selrivo.user.app.AppController;
import com.selrivo.user.modules.vehicles.ui.VehicleDetailFragment;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.GlideApp;

/**
 * Tapping the photo switches to the delete view. Details and options are hidden and the
 * delete layout is shown.
 */
public final class VehicleDetailPhotoClickListener implements View.OnClickListener {
    public final VehicleDetailFragment fragment;

    public VehicleDetailPhotoClickListener(VehicleDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VehicleDetailFragment vehicleDetailFragment = this.fragment;
        // With no vehicle loaded there is no photo to show, so the tap is ignored.
        if (vehicleDetailFragment.vehicle != null) {
            vehicleDetailFragment.binding.detailLayout.setVisibility(View.GONE);
            vehicleDetailFragment.binding.editLL.setVisibility(View.GONE);
            vehicleDetailFragment.binding.deleteConfirm.rootView.setVisibility(View.VISIBLE);
            // defaultVehicleIcon is passed to both chained calls before the photo loads into the
            // delete layout's image.
            GlideApp.with(AppController.getAppContext()).load(vehicleDetailFragment.vehicle.getVehiclephoto()).placeholder(vehicleDetailFragment.defaultVehicleIcon).error(vehicleDetailFragment.defaultVehicleIcon).into(vehicleDetailFragment.binding.deleteConfirm.profileImage);
            vehicleDetailFragment.postCustomMetricEvent("my vehicles", CommonUtility.buildPlaceStatusMap("delete", null, null));
        }
    }
}
