/*
 * Handles the Call tap. When the notification's privacy flag is "1", it shows the privacy call
 * message in a 4000 ms snackbar. Otherwise it sends response "H" and dials the guest's mobile
 * number. A "call" metrics event is logged on both paths.
 */
package app.notifications.response.listeners;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.notifications.ui.NotificationResponseActivity;
import com.selrivo.user.utilities.CommonUtility;

public final class CallClickListener implements View.OnClickListener {


    public final NotificationResponseActivity activity;

    public CallClickListener(NotificationResponseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any other value, null included, takes the dial path.
        if ("1".equals(activity.notification.getIsPrivacyEnabled())) {
            final String longText = AppController.getAppContext().getString(R.string.privacy_call_msg);
            Snackbar snackbar = Snackbar.make(activity.parentScrollView, longText, 4000);
            snackbar.getView().setBackgroundColor(ContextCompat.getColor(AppController.getAppContext(), R.color.soft_blue));
            snackbar.show();
        } else {
            activity.sendResponse("H");
            activity.dialPhoneNumber(activity.notification.getGuest().getVmobile());
        }
        // This runs even when privacy blocked the call, so the metric counts taps rather than
        // calls made.
        activity.savePropertyForMetrics("approval alert", CommonUtility.buildVerifyEventMap("call", activity.visitorType, activity.ecomStatus, "fullscreen"));
    }
}
