/*
 * Links a bottom sheet's state changes to CompanySelectionBottomSheet: when the sheet reaches the
 * hidden state it marks the sheet hidden, runs its hidden handler and dismisses it. Every other
 * state is only logged.
 */
package com.selrivo.user.modules.dorrivan.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.selrivo.user.utilities.logging.Log;

public class CompanySelectionSheetCallback extends  BottomSheetBehavior.BottomSheetCallback {

    private final CompanySelectionBottomSheet sheet;

    public CompanySelectionSheetCallback(CompanySelectionBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        Log.instance.d("CompanySelectionBottomSheet", "onStateChanged: " + newState);
        // hidden is set before onSheetHidden runs, so that handler already sees the sheet as
        // hidden.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            sheet.hidden = true;
            sheet.onSheetHidden();
            sheet.dismissSafely();
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {

    }
}
