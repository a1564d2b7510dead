/*
 * Bottom sheet callback that hides the soft keyboard whenever the sheet reaches the collapsed
 * state; slide offsets are ignored.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.selrivo.user.utilities.CommonUtility;

public class DailyHelpProfileEnhancedActivitySheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final DailyHelpProfileEnhancedActivity activity;

    public DailyHelpProfileEnhancedActivitySheetCallback(DailyHelpProfileEnhancedActivity dailyHelpProfileEnhancedActivity) {
        this.activity = dailyHelpProfileEnhancedActivity;
    }

    @Override
    public void onStateChanged(@NonNull View view, int newState) {
        // Dragging, settling, expanded or hidden states leave the keyboard as it is; only the
        // collapsed state hides it.
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            CommonUtility.hideKeyboard(this.activity);
        }
    }

    @Override
    public void onSlide(@NonNull View view, float v) {
    }
}
