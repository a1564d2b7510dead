/*
 * Starts a phone call to the daily help shown on the profile screen: it first records a "call"
 * navigation metric, then passes the profile's mobile number to the activity's dialler helper.
 */
package app.elvedex.listeners;

import android.view.View;

import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileRevampActivity;
import com.selrivo.user.utilities.CommonUtility;

import java.util.Objects;

public final class CallClickListener implements View.OnClickListener {
    public final DailyHelpProfileRevampActivity activity;

    @Override
    public final void onClick(View view) {
        DailyHelpProfileRevampActivity dailyHelpProfileRevampActivity = this.activity;
        // requireNonNull throws NullPointerException at once if the listener was built with a null
        // activity, so no metric is saved in that case.
        Objects.requireNonNull(dailyHelpProfileRevampActivity);
        dailyHelpProfileRevampActivity.savePropertyForMetrics("Local services", CommonUtility.buildNavigationMap(null, null, null, "call"));
        dailyHelpProfileRevampActivity.dialPhoneNumber(dailyHelpProfileRevampActivity.helpProfile.getDhelpmobile());
    }

    public CallClickListener(DailyHelpProfileRevampActivity dailyHelpProfileRevampActivity) {
        this.activity = dailyHelpProfileRevampActivity;
    }
}
