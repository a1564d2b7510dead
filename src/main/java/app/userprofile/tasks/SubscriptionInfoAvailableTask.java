/*
 * Runnable that writes a fixed log line and then passes its stored id to the profile engine's
 * deleteAddress when run.
 */
package app.userprofile.tasks;

import com.selrivo.user.modules.userprofile.manager.UserProfileManager;
import com.selrivo.user.utilities.logging.Log;

public final class SubscriptionInfoAvailableTask implements Runnable {
    public final String subscriptionId;

    public SubscriptionInfoAvailableTask(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    @Override
    public final void run() {
        Log.instance.log("UserProfileManager", "onGetAvailableSubscriptionInfo");
        // The engine call comes after the log line, so the log entry is written even if this call
        // throws.
        UserProfileManager.instance.userProfileEngine.deleteAddress(subscriptionId);
    }
}
