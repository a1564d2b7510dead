package app.vehicles.listeners;

import android.view.View;

import com.selrivo.user.modules.vehicles.ui.VehicleDetailFragment;

/**
 * Returns from the delete or options view to the details: details shown, the other two
 * hidden.
 */
public final class VehicleDetailShowFormClickListener implements View.OnClickListener {
    public final VehicleDetailFragment fragment;

    public VehicleDetailShowFormClickListener(VehicleDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VehicleDetailFragment vehicleDetailFragment = this.fragment;
        vehicleDetailFragment.binding.detailLayout.setVisibility(View.VISIBLE);
        vehicleDetailFragment.binding.deleteConfirm.rootView.setVisibility(View.GONE);
        vehicleDetailFragment.binding.editLL.setVisibility(View.GONE);
    }
}
