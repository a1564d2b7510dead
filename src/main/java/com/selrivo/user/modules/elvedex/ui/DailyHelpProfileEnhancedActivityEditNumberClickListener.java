/*
 * Click handler that only delegates to the activity's showEditNumberView, where all layout and
 * state changes for editing the number happen.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.view.View;

public class DailyHelpProfileEnhancedActivityEditNumberClickListener implements View.OnClickListener {
    public final DailyHelpProfileEnhancedActivity activity;

    public DailyHelpProfileEnhancedActivityEditNumberClickListener(DailyHelpProfileEnhancedActivity dailyHelpProfileEnhancedActivity) {
        this.activity = dailyHelpProfileEnhancedActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showEditNumberView();
    }
}
