/*
 * Opens the payment details screen with the current help profile under the "mHelpProfile" extra,
 * then clears the activity's movedTo field.
 */
package app.elvedex.listeners;

import android.content.Intent;

import com.selrivo.user.app.AppController;
import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileRevampActivity;
import com.selrivo.user.modules.elvedex.ui.PaymentDetailsActivity;

public final class PaymentDetailsRunnable implements java.lang.Runnable {
    public final DailyHelpProfileRevampActivity activity;

    public PaymentDetailsRunnable(DailyHelpProfileRevampActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The intent is built on the application context, but the launch goes through the
        // activity.
        activity.startActivity(
            new Intent(AppController.getAppContext(), PaymentDetailsActivity.class)
                .putExtra("mHelpProfile", activity.helpProfile));
        // movedTo is reset the same way ResetBottomSheetRunnable resets it.
        activity.movedTo = null;
    }
}
