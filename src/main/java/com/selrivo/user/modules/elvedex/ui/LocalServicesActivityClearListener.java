/*
 * Tapping the clear icon calls clearTimeSlotSelection, which drops the time-slot filter and
 * reloads the full list from the first page.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.view.View;

public class LocalServicesActivityClearListener implements View.OnClickListener {
    
    public final LocalServicesActivity activity;
    public LocalServicesActivityClearListener(LocalServicesActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearTimeSlotSelection();
    }
}
