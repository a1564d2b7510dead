/*
 * Logs a record-payment metric tagged with the helper type and hire status, then opens the payment
 * details screen with the profile under "mHelpProfile", the same extra the deferred payment task
 * uses.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.content.Intent;
import android.view.View;

import com.selrivo.user.app.AppController;
import com.selrivo.user.utilities.CommonUtility;

public class DailyHelpProfileEnhancedActivityRecordPaymentClickListener implements View.OnClickListener {
    public final DailyHelpProfileEnhancedActivity activity;

    public DailyHelpProfileEnhancedActivityRecordPaymentClickListener(DailyHelpProfileEnhancedActivity dailyHelpProfileEnhancedActivity) {
        this.activity = dailyHelpProfileEnhancedActivity;
    }

    @Override
    public void onClick(View view) {
        // The metric is logged before the new screen is started, so it is recorded even if the
        // launch fails.
        this.activity.savePropertyForMetrics("my daily help", CommonUtility.buildDailyHelpMap("record payment", CommonUtility.toLowerCaseOrEmpty(this.activity.profile.getDhelptypename()), "Profile", null, this.activity.hireStatus));
        Intent intent = new Intent(AppController.getAppContext(), PaymentDetailsActivity.class);
        intent.putExtra("mHelpProfile", this.activity.profile);
        this.activity.startActivity(intent);
    }
}
