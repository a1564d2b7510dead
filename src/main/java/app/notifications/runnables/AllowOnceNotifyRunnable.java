package app.notifications.runnables;

import android.text.TextUtils;

import com.selrivo.user.modules.notifications.manager.NotificationManager;

/**
 * Sends the allow-once notice for one notification, with the user id read at run time.
 */
public final class AllowOnceNotifyRunnable implements Runnable {
    public final String notificationId;
    public final String flatId;

    public AllowOnceNotifyRunnable(String notificationId, String flatId) {
        this.notificationId = notificationId;
        this.flatId = flatId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String notificationId2 = notificationId;
        String flatId2 = flatId;
        NotificationManager notificationManager = NotificationManager.instance;
        // TextUtils.isEmpty treats null and "" alike, so both take the active-flat branch.
        if (!TextUtils.isEmpty(flatId2)) {
            notificationManager.notificationEngine.notifyApproveOnce(notificationId2, flatId2, notificationManager.userProfile.getUserid());
        } else {
            // no flat given: fall back to the user's active flat
            notificationManager.notificationEngine.notifyApproveOnce(notificationId2, notificationManager.userProfile.getActiveFlat(), notificationManager.userProfile.getUserid());
        }
    }
}
