/*
 * A server-error event for deleting a payment transaction: the message given at construction is
 * stored in a final field and returned unchanged by getMessage.
 */
package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.IDeleteTransStatusEngineFailureEvent;

/** Carries the message as the engine got it. */
public final class DeletePaymentTransServerError implements IDeleteTransStatusEngineFailureEvent {
    public final String message;

    public DeletePaymentTransServerError(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
