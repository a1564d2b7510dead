/*
 * Shared subscription info success event with no data: getSubscriptionData always returns null, so
 * receivers get a success result with nothing in it.
 */
package app.userprofile.events;

import com.selrivo.user.modules.userprofile.entity.UserSubscriptionInfo;
import com.selrivo.user.modules.userprofile.events.engine.IGetSubscriptionInfoSuccessEngineEvent;

public final class NullSubscriptionInfoEvent implements IGetSubscriptionInfoSuccessEngineEvent {
    public static final NullSubscriptionInfoEvent instance = new NullSubscriptionInfoEvent();

    @Override
    public final UserSubscriptionInfo getSubscriptionData() {
        return null;
    }
}
