/*
 * Opens the gate pass history screen for the shown helper, passing the whole profile object under
 * the "preApprove" extra.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.content.Intent;
import android.view.View;

public class DailyHelpProfileEnhancedActivityGatepassClickListener implements View.OnClickListener {
    public final DailyHelpProfileEnhancedActivity activity;

    public DailyHelpProfileEnhancedActivityGatepassClickListener(DailyHelpProfileEnhancedActivity dailyHelpProfileEnhancedActivity) {
        this.activity = dailyHelpProfileEnhancedActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, GatepassHistoryActivity.class);
        intent.putExtra("preApprove", this.activity.profile);
        // Request code 1101 lets the activity match a returned result to this launch.
        this.activity.startActivityForResult(intent, 1101);
    }
}
