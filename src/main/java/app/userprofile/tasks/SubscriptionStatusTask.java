/*
 * Runnable that carries five strings (subscription id, device type, app version, transaction id
 * and status), writes a fixed log line, and passes the five in that order to the profile engine's
 * validateUserDetails when run.
 */
package app.userprofile.tasks;

import com.selrivo.user.modules.userprofile.manager.UserProfileManager;
import com.selrivo.user.utilities.logging.Log;

public final class SubscriptionStatusTask implements Runnable {
    public final String subscriptionId;
    public final String deviceType;
    public final String appVersion;
    public final String transactionId;
    public final String status;

    public SubscriptionStatusTask(String subscriptionId, String deviceType, String appVersion,
                                  String transactionId, String status) {
        this.subscriptionId = subscriptionId;
        this.deviceType = deviceType;
        this.appVersion = appVersion;
        this.transactionId = transactionId;
        this.status = status;
    }

    @Override
    public final void run() {
        Log.instance.log("UserProfileManager", "onGetSubscriptionStatus");
        // All five parameters are strings, so this argument order must match validateUserDetails
        // exactly; swapping two would compile but send the wrong values.
        UserProfileManager.instance.userProfileEngine.validateUserDetails(subscriptionId, deviceType, appVersion,
                transactionId, status);
    }
}
