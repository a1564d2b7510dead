/*
 * On click, opens the safety meter screen for the profile's help id, then records a "health_meter"
 * metric tagged with the daily help profile place.
 */
package app.elvedex.listeners;

import android.view.View;

import com.selrivo.user.modules.elvedex.ui.CovidSafetyMeterActivity;
import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileRevampActivity;
import com.selrivo.user.utilities.CommonUtility;

public final class CovidMeterClickListener implements View.OnClickListener {
    public final DailyHelpProfileRevampActivity activity;

    public CovidMeterClickListener(DailyHelpProfileRevampActivity activity) {
        this.activity = activity;
    }

        @Override
        public final void onClick(View it) {
            // The screen is started before the metric is saved, and helpProfile must be non-null
            // here or the id lookup throws.
            activity.startActivity(
                    CovidSafetyMeterActivity.Companion
                            .createIntent(activity, activity.helpProfile.getDhelpid()));
            activity.savePropertyForMetrics("health_meter",
                    CommonUtility.buildPlaceMap(null, "dailyhelpprofile"));
        }
}
