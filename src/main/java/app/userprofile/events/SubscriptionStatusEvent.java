/*
 * Subscription status event that holds the status object passed at construction and returns that
 * same reference from getSubscriptionStatus, through the same interface as the status update
 * event.
 */
package app.userprofile.events;

import com.selrivo.user.modules.userprofile.entity.SubscriptionStatus;
import com.selrivo.user.modules.userprofile.events.engine.IGetSubscriptionStatusEngineEvent;

public final class SubscriptionStatusEvent implements IGetSubscriptionStatusEngineEvent {
    public final SubscriptionStatus subscriptionStatus;

    public SubscriptionStatusEvent(SubscriptionStatus subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }

    @Override
    public final SubscriptionStatus getSubscriptionStatus() {
        return this.subscriptionStatus;
    }
}
