/*
 * Click handler that saves a one-time cab pre-approval from the cab fragment after checking the
 * length of the vehicle number. It does nothing without an active flat. It posts an
 * approval-pending navigation event when the flat id fails isNotNullOrMinusOne. Otherwise it
 * validates, shows errorLayout's root, saves and tracks.
 */
package app.dorrivan.listeners;

import android.view.View;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.navigation.model.ApprovalPendingModel;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.dorrivan.ui.DorriVanCabFragment;
import com.selrivo.user.utilities.CountryName;
import com.selrivo.user.utilities.KotlinUtils;
import com.selrivo.user.utilities.logging.Log;
import app.text.AppHelpers;

public final class CabSendClickListener implements View.OnClickListener {

    private final DorriVanCabFragment fragment;

    public CabSendClickListener(DorriVanCabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Log.INSTANCE.log("DorriVanCabFragment", "sendCab");
        Flat flat = fragment.activeFlat;
        if (flat != null) {
            if (!KotlinUtils.isNotNullOrMinusOne(flat.getFlatId())) {
                fragment.navigationViewModel.navigationLiveData.postValue(new ApprovalPendingModel("DorriVanCabFragment", fragment.requireActivity()));
            } else {
                fragment.closeKeyboard();
                String vehicle = fragment.preApproveData.getVehicle();
                // A null vehicle skips both length rules. An empty one passes them through the
                // isEmpty test, so the number is optional.
                if (vehicle != null) {
                    String countryCode = fragment.countryId;
                    // Vehicle numbers outside India follow a looser length rule
                    if (countryCode != null && CountryName.INDIA != KotlinUtils.getCountryName(countryCode)) {
                        // Outside India the number must be 2 to 12 characters. "A1" passes, while
                        // "A" or a 13-character string shows a toast and stops.
                        if ((vehicle.length() < 2 || vehicle.length() > 12) && !vehicle.isEmpty()) {
                            AppHelpers.showToast(R.string.forign_vehicle_number_error, 1);
                            return;
                        }
                    } else if (vehicle.length() < 4 && !vehicle.isEmpty()) {
                        AppHelpers.showToast(R.string.vehicle_number_fill_warn, 1);
                        return;
                    }
                }
                fragment.binding.errorLayout.rootLayout.setVisibility(View.VISIBLE);
                fragment.kidViewModel.savePreApproveData(fragment.preApproveData);
                fragment.trackPreapprovalEvent();
            }
        }
    }
}
