/*
 * Keeps the manager and six identifying strings; when run, it first clears the stored campaign
 * data for the user and flat through the manager's advertisement database controller, then fetches
 * again with the same arguments.
 */
package notifications.manager.callbacks;

import com.selrivo.user.modules.notifications.manager.NotificationManager;

/**
 * Drops the expired stored campaign of a user's flat and fetches a fresh one.
 */
public final class ClearExpiredCampaignRunnable implements Runnable {
    public final NotificationManager manager;
    public final String userId;
    public final String flatId;
    public final String sourceId;
    public final String type;
    public final String tag;
    public final String title;

    public ClearExpiredCampaignRunnable(NotificationManager manager, String userId, String flatId, String sourceId, String type, String tag, String title) {
        this.manager = manager;
        this.userId = userId;
        this.flatId = flatId;
        this.sourceId = sourceId;
        this.type = type;
        this.tag = tag;
        this.title = title;
    }

    @Override
    public void run() {
        manager.advertisementDbController.clearAvertisementCompaignData(userId, flatId);
        // Called through run() on this thread rather than submitted, so the fetch starts only
        // after the clear has returned.
        new FetchCampaignDataRunnable(manager, userId, flatId, sourceId, type, tag, title).run();
    }
}
