package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.IDeleteTransStatusEngineSuccessEvent;

/** Carries the removed transaction's id as the engine got it. */
public final class DeletePaymentTransSuccess implements IDeleteTransStatusEngineSuccessEvent {
    public final String transactionId;

    public DeletePaymentTransSuccess(String transactionId) {
        this.transactionId = transactionId;
    }

    @Override
    public String transactionId() {
        return transactionId;
    }
}
