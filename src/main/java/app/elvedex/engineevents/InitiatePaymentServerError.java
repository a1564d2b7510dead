/*
 * Second IGetInitPaymentEngineFailureEvent type, holding one message that the constructor sets and
 * getMessage returns unchanged; it adds no other state or logic.
 */
package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.IGetInitPaymentEngineFailureEvent;

/** Carries the message as the engine got it. */
public final class InitiatePaymentServerError implements IGetInitPaymentEngineFailureEvent {
    public final String message;

    public InitiatePaymentServerError(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
