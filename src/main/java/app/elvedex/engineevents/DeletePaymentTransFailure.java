/*
 * A failure event for deleting a payment transaction, keeping the constructor's message and
 * returning it unchanged from getMessage.
 */
package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.IDeleteTransStatusEngineFailureEvent;

/** Carries the message as the engine got it. */
public final class DeletePaymentTransFailure implements IDeleteTransStatusEngineFailureEvent {
    public final String message;

    public DeletePaymentTransFailure(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
