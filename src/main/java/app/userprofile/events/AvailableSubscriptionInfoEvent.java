/*
 * Success event that carries an AvailableSubscriptionInfoResponse given at construction and hands
 * it back through the engine interface.
 */
package app.userprofile.events;

import com.selrivo.user.modules.userprofile.entity.AvailableSubscriptionInfoResponse;
import com.selrivo.user.modules.userprofile.events.engine.IGetAvailableSubscriptionInfoSuccessEngineEvent;

public final class AvailableSubscriptionInfoEvent implements IGetAvailableSubscriptionInfoSuccessEngineEvent {
    /**
     * May be null if the caller passed none; nothing here checks it.
     */
    public final AvailableSubscriptionInfoResponse subscriptionInfo;

    public AvailableSubscriptionInfoEvent(AvailableSubscriptionInfoResponse availableSubscriptionInfoResponse) {
        this.subscriptionInfo = availableSubscriptionInfoResponse;
    }

    @Override
    public final AvailableSubscriptionInfoResponse getAvailableSubscriptionInfo() {
        AvailableSubscriptionInfoResponse availableSubscriptionInfoResponse = this.subscriptionInfo;
        // Returns the stored response, or null when none was given.
        return availableSubscriptionInfoResponse == null ? null : availableSubscriptionInfoResponse;
    }
}
