/*
 * Sends a decline reason for a notification through the notification engine, with the user id read
 * from the profile at run time.
 */
package app.notifications.runnables;

import android.text.TextUtils;

import com.selrivo.user.modules.notifications.manager.NotificationManager;

public final class NotificationSettingsUpdateRunnable implements Runnable {
    public final String notificationId;
    public final String flatId;
    public final String contactId;
    public final boolean enabled;

    @Override // java.lang.Runnable
    public final void run() {
        NotificationManager notificationManager = NotificationManager.instance;
        // With a non-empty contactId, that id goes in the third argument; TextUtils.isEmpty treats
        // null and "" alike.
        if (!TextUtils.isEmpty(contactId)) {
            notificationManager.notificationEngine.notifyDeclineReason(notificationId, flatId, contactId, notificationManager.userProfile.getUserid(), enabled);
            return;
        }
        // Otherwise the profile's active flat fills the third argument; for example, a null
        // contactId sends the active flat there.
        notificationManager.notificationEngine.notifyDeclineReason(notificationId, flatId, notificationManager.userProfile.getActiveFlat(), notificationManager.userProfile.getUserid(), enabled);
    }

    public NotificationSettingsUpdateRunnable(String notificationId, String flatId, String contactId, boolean enabled) {
        this.notificationId = notificationId;
        this.flatId = flatId;
        this.contactId = contactId;
        this.enabled = enabled;
    }
}
