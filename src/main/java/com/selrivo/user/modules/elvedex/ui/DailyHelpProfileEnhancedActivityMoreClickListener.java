/*
 * Click handler that forwards to the activity's onMoreClicked; it keeps no state of its own and
 * ignores the clicked view.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.view.View;

public class DailyHelpProfileEnhancedActivityMoreClickListener implements View.OnClickListener {
    public final DailyHelpProfileEnhancedActivity activity;

    public DailyHelpProfileEnhancedActivityMoreClickListener(DailyHelpProfileEnhancedActivity dailyHelpProfileEnhancedActivity) {
        this.activity = dailyHelpProfileEnhancedActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onMoreClicked();
    }
}
