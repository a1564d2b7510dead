/*
 * Runnable that restarts the app at the splash screen and closes the notification response
 * activity.
 */
package app.notifications.response.listeners;

import android.content.Intent;

import com.selrivo.user.modules.notifications.ui.NotificationResponseActivity;
import com.selrivo.user.modules.shared.SplashActivity;

public final class RedirectToSplashTask implements Runnable {
    public final NotificationResponseActivity activity;

    @Override
    public final void run() {
        NotificationResponseActivity activity = this.activity;

        Intent value = new Intent(activity, SplashActivity.class);
        // NEW_TASK with CLEAR_TOP clears any activities above an existing splash instance in its
        // task; the launch_source extra tells the splash which screen sent it.
        value.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        value.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        value.putExtra("launch_source", "NotificationResponseActivity");
        activity.startActivity(value);
        // finish() follows startActivity so the response screen leaves the back stack once the
        // splash is on its way.
        activity.finish();
    }

    public RedirectToSplashTask(NotificationResponseActivity activity) {
        this.activity = activity;
    }
}
