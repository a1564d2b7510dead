/*
 * Starts loading an advertisement campaign for a given screen, placement, flat, society and user.
 * The runnable only logs and hands the six values to a CampaignLoader run on the notification
 * manager's business executor, so run does no loading itself.
 */
package app.notifications.runnables;

import notifications.manager.callbacks.CampaignLoader;

import com.selrivo.user.modules.notifications.manager.NotificationManager;
import com.selrivo.user.utilities.logging.Log;

public final class AdvertisementCampaignRunnable implements Runnable {

    public final String campaignId;

    public final String screenName;

    public final String placement;

    public final String flatId;

    public final String societyId;

    public final String userId;

    public AdvertisementCampaignRunnable(String campaignId, String screenName, String placement, String flatId, String societyId, String userId) {
        this.campaignId = campaignId;
        this.screenName = screenName;
        this.placement = placement;
        this.flatId = flatId;
        this.societyId = societyId;
        this.userId = userId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String campaignId = this.campaignId;
        String screenName = this.screenName;
        String placement = this.placement;
        String flatId = this.flatId;
        String societyId = this.societyId;
        String userId = this.userId;
        // The manager singleton is read when run executes, not when the runnable is built.
        NotificationManager notificationManager = NotificationManager.instance;
        Log.instance.d("NotificationManager", "getAdvertisementCampaignData");
        // execute returns at once; the loader gets the manager and the six values in the same
        // order as this constructor.
        notificationManager.businessExecutor.execute(new CampaignLoader(notificationManager, campaignId, screenName, placement, flatId, societyId, userId));
    }
}
