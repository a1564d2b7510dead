/*
 * Click handler that collapses the activity's bottom sheet; it holds the activity only to reach
 * its shared bottomSheetBehavior.
 */
package com.selrivo.user.modules.elvedex.ui;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import android.view.View;

public class DailyHelpProfileEnhancedActivityCloseSheetClickListener implements View.OnClickListener {
    public final DailyHelpProfileEnhancedActivity activity;

    public DailyHelpProfileEnhancedActivityCloseSheetClickListener(DailyHelpProfileEnhancedActivity dailyHelpProfileEnhancedActivity) {
        this.activity = dailyHelpProfileEnhancedActivity;
    }

    @Override
    public void onClick(View view) {
        // Only the sheet state changes here; contactMode and the other flags set by the sheet's
        // openers stay as they were.
        this.activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
}
