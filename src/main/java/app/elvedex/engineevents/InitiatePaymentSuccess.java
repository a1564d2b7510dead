package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.entity.PaymentItem;
import com.selrivo.user.modules.elvedex.events.IGetInItPaymentEngineSuccessEvent;

/** Carries the parsed answer (null allowed) as the engine got it. */
public final class InitiatePaymentSuccess implements IGetInItPaymentEngineSuccessEvent {
    public final PaymentItem data;

    public InitiatePaymentSuccess(PaymentItem data) {
        this.data = data;
    }

    @Override
    public PaymentItem getEvent() {
        return data;
    }
}
