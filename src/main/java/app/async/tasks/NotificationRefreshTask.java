package app.async.tasks;

import com.selrivo.user.modules.notifications.manager.NotificationManager;

/**
 * Stateless shared task that asks NotificationManager to fetch pending validations.
 */
public final class NotificationRefreshTask implements Runnable {

    public static final NotificationRefreshTask INSTANCE = new NotificationRefreshTask();

    @Override
    public final void run() {
        NotificationManager.instance.getPendingValidations();
    }
}
