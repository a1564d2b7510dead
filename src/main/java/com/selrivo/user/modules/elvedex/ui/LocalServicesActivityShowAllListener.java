/*
 * Tapping the show-all control drops the time-slot filter through clearTimeSlotSelection, the same
 * reset the clear icon uses.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.view.View;

public class LocalServicesActivityShowAllListener implements View.OnClickListener {
    
    public final LocalServicesActivity activity;
    public LocalServicesActivityShowAllListener(LocalServicesActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearTimeSlotSelection();
    }
}
