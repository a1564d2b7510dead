/*
 * Failure event for IGetInitPaymentEngineFailureEvent; the message is stored once in a public
 * final field, and getMessage returns that same reference.
 */
package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.IGetInitPaymentEngineFailureEvent;

/** Carries the message as the engine got it. */
public final class InitiatePaymentFailure implements IGetInitPaymentEngineFailureEvent {
    public final String message;

    public InitiatePaymentFailure(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
