/*
 * Shows the dim background while the time-slot sheet is expanded and hides it when the sheet is
 * collapsed. Only these two resting states change it, so dragging or settling keeps whatever the
 * last resting state set, and onSlide does nothing.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class LocalServicesActivitySheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final LocalServicesActivity activity;
    public LocalServicesActivitySheetCallback(LocalServicesActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {

    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet,
                               int newState) {
        if (newState == BottomSheetBehavior.STATE_COLLAPSED)
        {
            activity.background.setVisibility(View.GONE);
        }
        else if (newState == BottomSheetBehavior.STATE_EXPANDED){
            activity.background.setVisibility(View.VISIBLE);
        }
    }
}
