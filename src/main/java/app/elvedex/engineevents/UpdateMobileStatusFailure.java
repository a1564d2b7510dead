/*
 * Implements IUpdateNumberFailureEngineEvent by holding one final message; getBaseResponseModel
 * returns that String unchanged, null included, with no other state.
 */
package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.IUpdateNumberFailureEngineEvent;

/** Carries the message as the engine got it. */
public final class UpdateMobileStatusFailure implements IUpdateNumberFailureEngineEvent {
    public final String message;

    public UpdateMobileStatusFailure(String message) {
        this.message = message;
    }

    @Override
    public String getBaseResponseModel() {
        return message;
    }
}
