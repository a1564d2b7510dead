/*
 * Runnable that writes a fixed log line and then passes the stored subscription id to the profile
 * engine's fetchSubscriptionInfo.
 */
package app.userprofile.tasks;

import com.selrivo.user.modules.userprofile.manager.UserProfileManager;
import com.selrivo.user.utilities.logging.Log;

public final class SubscriptionInfoTask implements Runnable {
    public final String subscriptionId;

    public SubscriptionInfoTask(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    @Override
    public final void run() {
        Log.instance.log("UserProfileManager", "onGetSubscriptionInfo");
        // The engine is read through the manager singleton at run time.
        UserProfileManager.instance.userProfileEngine.fetchSubscriptionInfo(subscriptionId);
    }
}
