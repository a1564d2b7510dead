/*
 * Also an IUpdateNumberFailureEngineEvent; unlike the shared UpdateMobileStatusEmpty instance, a
 * new one is built for each message, and getBaseResponseModel returns the stored text unchanged.
 */
package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.IUpdateNumberFailureEngineEvent;

/** Carries the message as the engine got it. */
public final class UpdateMobileStatusServerError implements IUpdateNumberFailureEngineEvent {
    public final String message;

    public UpdateMobileStatusServerError(String message) {
        this.message = message;
    }

    @Override
    public String getBaseResponseModel() {
        return message;
    }
}
