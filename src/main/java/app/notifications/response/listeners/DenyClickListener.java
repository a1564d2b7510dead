/*
 * Handles a tap on the deny control by asking the user to confirm in an alert dialog; nothing is
 * sent from this handler, and what Confirm does is left to DenyConfirmListener.
 */
package app.notifications.response.listeners;

import android.view.View;

import com.selrivo.user.bah.R;
import com.selrivo.user.modules.notifications.ui.NotificationResponseActivity;
import com.selrivo.user.modules.notifications.ui.DenyConfirmListener;

public final class DenyClickListener implements View.OnClickListener {
    public final NotificationResponseActivity activity;

    @Override
    public final void onClick(View view) {
        NotificationResponseActivity activity = this.activity;
        // The title is null, and the activity serves both as the dialog host and as the target
        // given to the confirm listener.
        activity.showAlertDialog(activity, null, activity.getString(R.string.DenyNotificationPopUp), "Confirm", "Cancel", new DenyConfirmListener(activity));
    }

    public DenyClickListener(NotificationResponseActivity activity) {
        this.activity = activity;
    }
}
