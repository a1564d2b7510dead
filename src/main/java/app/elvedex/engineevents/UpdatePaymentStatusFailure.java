/*
 * Failure event for IUpdateTransStatusEngineFailureEvent: one message is set in a final field by
 * the constructor, and getMessage returns it unchanged.
 */
package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.IUpdateTransStatusEngineFailureEvent;

/** Carries the message as the engine got it. */
public final class UpdatePaymentStatusFailure implements IUpdateTransStatusEngineFailureEvent {
    public final String message;

    public UpdatePaymentStatusFailure(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
