/*
 * Failure event for subscription info. It carries a message fixed at construction and returns it
 * unchanged, null included.
 */
package app.userprofile.events;

import com.selrivo.user.modules.userprofile.events.engine.IGetAvailableSubscriptionInfoFailureEngineEvent;

public final class AvailableSubscriptionInfoFailureEvent implements IGetAvailableSubscriptionInfoFailureEngineEvent {
    /**
     * Assigned once in the constructor and never changed.
     */
    public final String message;

    public AvailableSubscriptionInfoFailureEvent(String message) {
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
