/*
 * Opens a dialog showing the notification's image when the bound view is tapped, and logs each
 * tap.
 */
package app.notifications.response.listeners;

import android.view.View;

import com.selrivo.user.modules.notifications.ui.NotificationResponseActivity;
import com.selrivo.user.utilities.logging.Log;

public final class ImageDetailClickListener implements View.OnClickListener {
    public final NotificationResponseActivity activity;

    @Override
    public final void onClick(View view) {
        NotificationResponseActivity activity = this.activity;

        Log.instance.debug("NotificationResponseActivity",
                "showImageDetail");
        try {
            // Skips the dialog once the activity is finishing or destroyed, since a dialog cannot
            // be shown on a window that is going away.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.showImageDialog(activity.notification.getImage(), 2131232240);
            }
        } catch (IllegalStateException e) {
            String message = e.getMessage();
            Log.instance.error("NotificationResponseActivity", message, e);
        }
    }

    public ImageDetailClickListener(NotificationResponseActivity activity) {
        this.activity = activity;
    }
}
