/*
 * Subscription info failure event that holds the error message given at construction and returns
 * it unchanged from getMessage, null included.
 */
package app.userprofile.events;

import com.selrivo.user.modules.userprofile.events.engine.IGetSubscriptionInfoFailureEngineEvent;

public final class SubscriptionInfoErrorEvent implements IGetSubscriptionInfoFailureEngineEvent {
    public final String errorMessage;

    public SubscriptionInfoErrorEvent(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public final String getMessage() {
        return this.errorMessage;
    }
}
