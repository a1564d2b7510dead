/*
 * Shared subscription info success event with no payload: getSubscriptionData always returns null,
 * and because it holds no state the single static instance is reused.
 */
package app.userprofile.events;

import com.selrivo.user.modules.userprofile.entity.UserSubscriptionInfo;
import com.selrivo.user.modules.userprofile.events.engine.IGetSubscriptionInfoSuccessEngineEvent;

public final class EmptySubscriptionInfoSuccessEvent implements IGetSubscriptionInfoSuccessEngineEvent {
    public static final EmptySubscriptionInfoSuccessEvent instance = new EmptySubscriptionInfoSuccessEvent();

    @Override
    public final UserSubscriptionInfo getSubscriptionData() {
        return null;
    }
}
