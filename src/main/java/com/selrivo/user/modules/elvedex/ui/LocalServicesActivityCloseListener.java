/*
 * Collapses the time-slot bottom sheet when its close area is tapped; the sheet callbacks then
 * hide the dim background and show the provider list again.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class LocalServicesActivityCloseListener implements View.OnClickListener {
    
    public final LocalServicesActivity activity;
    public LocalServicesActivityCloseListener(LocalServicesActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // standard way to close
        activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
}
