/*
 * Deferred task that opens the payment details screen for the current profile, passed as
 * "mHelpProfile", then clears movedTo.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.content.Intent;

import com.selrivo.user.app.AppController;

public class DailyHelpProfileEnhancedActivityOpenPaymentDetailsRunnable implements Runnable {
    public final DailyHelpProfileEnhancedActivity activity;

    public DailyHelpProfileEnhancedActivityOpenPaymentDetailsRunnable(DailyHelpProfileEnhancedActivity dailyHelpProfileEnhancedActivity) {
        this.activity = dailyHelpProfileEnhancedActivity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(AppController.getAppContext(), PaymentDetailsActivity.class);
        intent.putExtra("mHelpProfile", this.activity.profile);
        this.activity.startActivity(intent);
        // movedTo is reset only after startActivity has been called, as in the other deferred move
        // tasks.
        this.activity.movedTo = null;
    }
}
