/*
 * Shares an invitation to this help profile through the system chooser. The message is a link
 * carrying the help id plus a localized message, and a "share" navigation metric is recorded
 * afterwards.
 */
package app.elvedex.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.selrivo.user.bah.R;
import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileRevampActivity;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.logging.Log;

public final class ShareInvitationClickListener implements View.OnClickListener {
    public final DailyHelpProfileRevampActivity activity;

    public ShareInvitationClickListener(DailyHelpProfileRevampActivity activity) {
        this.activity = activity;
    }

        @Override
        public final void onClick(View it) {
            // The help id is the link's query value, followed by a newline and the string resource
            // text.
            String shareText = "https://app.example/dl/openhelpprofile?helpid=" + activity.helpId + "\n"
                    + activity.getString(R.string.daily_help_share_text);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.SUBJECT", "Share Invitation");
            intent.putExtra("android.intent.extra.TEXT", shareText);
            intent.setType("text/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                // With no handler, the exception is only logged, and the metric below is still
                // saved.
                activity.startActivity(Intent.createChooser(intent, "Share using"));
            } catch (ActivityNotFoundException e) {
                Log.INSTANCE.error("DailyHelpProfileRevampActivity", e.getMessage(), e);
            }
            activity.savePropertyForMetrics("Local services", CommonUtility.buildNavigationMap(null, null, null, "share"));
        }
}
