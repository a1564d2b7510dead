/*
 * Opens the filter bottom sheet on the local services screen by expanding its behaviour. It then
 * saves two metrics: a "filter click" action and a "free time slots" filter entry.
 */
package app.elvedex.listeners;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import android.view.View;

import com.selrivo.user.modules.elvedex.ui.LocalServicesActivity;
import com.selrivo.user.utilities.CommonUtility;

public final class FilterClickListener implements View.OnClickListener {
    public final LocalServicesActivity activity;

    @Override
    public final void onClick(View view) {
        LocalServicesActivity localServicesActivity = this.activity;
        localServicesActivity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        localServicesActivity.savePropertyForMetrics("Local services", CommonUtility.buildActionMap("filter click"));
        localServicesActivity.savePropertyForMetrics("Local services", CommonUtility.buildFilterMap("free time slots"));
    }

    public FilterClickListener(LocalServicesActivity localServicesActivity) {
        this.activity = localServicesActivity;
    }
}
