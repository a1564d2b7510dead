/*
 * Logs a gatepass metric with the help type and hired status, then opens the gatepass history
 * screen for a result, handing it the whole help profile.
 */
package app.elvedex.listeners;

import android.content.Intent;
import android.view.View;

import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileRevampActivity;
import com.selrivo.user.modules.elvedex.ui.GatepassHistoryActivity;
import com.selrivo.user.utilities.CommonUtility;

public final class GatepassClickListener implements android.view.View.OnClickListener {
    public final DailyHelpProfileRevampActivity activity;

    public GatepassClickListener(DailyHelpProfileRevampActivity activity) {
        this.activity = activity;
    }

        @Override
        public final void onClick(View view) {
            activity.savePropertyForMetrics("my daily help", CommonUtility.buildDailyHelpMap(
                    "gatepass", CommonUtility.toLowerCaseOrEmpty(activity.helpProfile.getDhelptypename()),
                    "profile", null, activity.hiredStatus));
            // Request code 1101 comes back to the profile activity's onActivityResult. The profile
            // travels under the "preApprove" extra key.
            activity.startActivityForResult(
                    new Intent(activity, GatepassHistoryActivity.class).putExtra("preApprove",
                            activity.helpProfile), 1101);
        }
}
