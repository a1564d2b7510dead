package app.notifications.runnables;

import com.selrivo.user.modules.notifications.manager.NotificationManager;

/**
 * Deferred reminder action. The user id comes from the current profile at run time and is
 * not captured at construction.
 */
public final class ReminderActionRunnable implements Runnable {
    public final String actionId;
    public final String reminderId;

    public ReminderActionRunnable(String actionId, String reminderId) {
        this.actionId = actionId;
        this.reminderId = reminderId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NotificationManager notificationManager = NotificationManager.instance;
        notificationManager.notificationEngine.getVehicleReminderUpdateAction(actionId, reminderId, notificationManager.userProfile.getUserid());
    }
}
