/*
 * Subscription info success event that holds the subscription info passed at construction and
 * returns that same reference from getSubscriptionData, unlike the shared empty variants, which
 * return null.
 */
package app.userprofile.events;

import com.selrivo.user.modules.userprofile.entity.UserSubscriptionInfo;
import com.selrivo.user.modules.userprofile.events.engine.IGetSubscriptionInfoSuccessEngineEvent;

public final class SubscriptionInfoSuccessEvent implements IGetSubscriptionInfoSuccessEngineEvent {
    public final UserSubscriptionInfo subscriptionInfo;

    public SubscriptionInfoSuccessEvent(UserSubscriptionInfo userSubscriptionInfo) {
        this.subscriptionInfo = userSubscriptionInfo;
    }

    @Override
    public final UserSubscriptionInfo getSubscriptionData() {
        return this.subscriptionInfo;
    }
}
