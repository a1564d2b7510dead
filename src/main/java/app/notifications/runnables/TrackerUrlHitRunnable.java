package app.notifications.runnables;

import com.selrivo.user.modules.notifications.manager.NotificationManager;

/**
 * Deferred request to one tracker URL. The URL goes to the notification engine unchecked.
 */
public final class TrackerUrlHitRunnable implements Runnable {
    public final String trackerUrl;

    public TrackerUrlHitRunnable(String trackerUrl) {
        this.trackerUrl = trackerUrl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NotificationManager.instance.notificationEngine.hitTrackerUrl(trackerUrl);
    }
}
