package app.notifications.runnables;

import com.selrivo.user.modules.notifications.manager.NotificationManager;

/**
 * Deferred acknowledgement of one notification: its time, attempt, id and carrier name.
 * acknowledgeTime is a boxed Long, unboxed when passed on.
 */
public final class NotificationAcknowledgeRunnable implements Runnable {
    public final Long acknowledgeTime;
    public final String notificationAttempt;
    public final String notificationId;
    public final String carrierName;

    public NotificationAcknowledgeRunnable(Long acknowledgeTime, String notificationAttempt, String notificationId, String carrierName) {
        this.acknowledgeTime = acknowledgeTime;
        this.notificationAttempt = notificationAttempt;
        this.notificationId = notificationId;
        this.carrierName = carrierName;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NotificationManager.instance.acknowledgeNotification(acknowledgeTime, notificationAttempt, notificationId, carrierName);
    }
}
