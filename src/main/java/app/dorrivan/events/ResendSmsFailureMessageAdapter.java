/*
 * Adapts an engine-level resend-SMS failure event to the manager-level event interface by holding
 * the engine event and forwarding its message unchanged.
 */
package app.dorrivan.events;

import com.selrivo.user.modules.dorrivan.events.engine.IResendSmsContactFailureEngineEvent;
import com.selrivo.user.modules.dorrivan.events.manager.IResendSmsContactFailureManagerEvent;
import com.selrivo.user.modules.dorrivan.manager.DorriVanManager;

public final class ResendSmsFailureMessageAdapter implements IResendSmsContactFailureManagerEvent {
    public final IResendSmsContactFailureEngineEvent engineEvent;

    public ResendSmsFailureMessageAdapter(IResendSmsContactFailureEngineEvent engineEvent) {
        this.engineEvent = engineEvent;
    }

    @Override // com.selrivo.user.modules.dorrivan.events.manager.IResendSmsContactFailureManagerEvent
    public final String getMessage() {
        IResendSmsContactFailureEngineEvent engineEvent = this.engineEvent;
        DorriVanManager dorriVanManager = DorriVanManager.instance;
        // The message comes straight from the wrapped engine event with no text added, so a null
        // engineEvent fails here with a NullPointerException.
        return engineEvent.getMessage();
    }
}
