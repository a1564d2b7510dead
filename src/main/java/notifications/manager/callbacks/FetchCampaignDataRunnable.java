/*
 * Holds the manager and six strings fixed at construction and, when run, passes them unchanged to
 * the manager's notification engine in a single call; ClearExpiredCampaignRunnable reuses it after
 * clearing stored data.
 */
package notifications.manager.callbacks;

import com.selrivo.user.modules.notifications.manager.NotificationManager;

/**
 * Asks the server for the approval campaign of a user's flat; the answer arrives as an engine
 * event.
 */
public final class FetchCampaignDataRunnable implements Runnable {
    public final NotificationManager manager;
    public final String userId;
    public final String flatId;
    public final String sourceId;
    public final String type;
    public final String tag;
    public final String title;

    public FetchCampaignDataRunnable(NotificationManager manager, String userId, String flatId, String sourceId, String type, String tag, String title) {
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
        // All six arguments are Strings, so the compiler cannot catch a swap; their order here
        // matches the constructor's.
        manager.notificationEngine.getAdvertisementCampaignData(userId, flatId, sourceId, type, tag, title);
    }
}
