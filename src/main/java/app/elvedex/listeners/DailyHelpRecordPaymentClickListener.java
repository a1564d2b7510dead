/*
 * Handles the record payment click on the daily help profile screen. It saves a "record payment"
 * metric and then opens PaymentDetailsActivity with the current help profile attached as the
 * "mHelpProfile" extra.
 */
package app.elvedex.listeners;

import android.content.Intent;
import android.view.View;

import com.selrivo.user.app.AppController;
import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileRevampActivity;
import com.selrivo.user.modules.elvedex.ui.PaymentDetailsActivity;
import com.selrivo.user.utilities.CommonUtility;

public final class DailyHelpRecordPaymentClickListener implements View.OnClickListener {
    public final DailyHelpProfileRevampActivity activity;

    public DailyHelpRecordPaymentClickListener(DailyHelpProfileRevampActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        DailyHelpProfileRevampActivity activity = this.activity;
        // helpProfile must be set before any click, because both the metric map and the intent
        // extra read it. hiredStatus is passed into the map as it is.
        activity.savePropertyForMetrics("my daily help", CommonUtility.buildDailyHelpMap("record payment", CommonUtility.toLowerCaseOrEmpty(activity.helpProfile.getDhelptypename()), "Profile", null, activity.hiredStatus));
        // The intent is built from the application context but started through the activity, so no
        // new-task flag is needed.
        Intent intent = new Intent(AppController.getAppContext(), PaymentDetailsActivity.class);
        intent.putExtra("mHelpProfile", activity.helpProfile);
        activity.startActivity(intent);
    }
}
