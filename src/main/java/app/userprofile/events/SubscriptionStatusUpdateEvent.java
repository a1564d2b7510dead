/*
 * Subscription status event that keeps the status object given at construction and returns it
 * unchanged from getSubscriptionStatus, through the same interface as SubscriptionStatusEvent.
 */
package app.userprofile.events;

import com.selrivo.user.modules.userprofile.entity.SubscriptionStatus;
import com.selrivo.user.modules.userprofile.events.engine.IGetSubscriptionStatusEngineEvent;

public final class SubscriptionStatusUpdateEvent implements IGetSubscriptionStatusEngineEvent {
    public final SubscriptionStatus subscriptionStatus;

    public SubscriptionStatusUpdateEvent(SubscriptionStatus subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }

    @Override
    public final SubscriptionStatus getSubscriptionStatus() {
        return this.subscriptionStatus;
    }
}
