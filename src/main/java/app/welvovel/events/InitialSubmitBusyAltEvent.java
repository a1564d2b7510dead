package app.welvovel.events;

import com.selrivo.user.modules.welvovel.events.engine.IInitialSubmitFailureEngineEvent;

public final class InitialSubmitBusyAltEvent implements IInitialSubmitFailureEngineEvent {
    /**
     * Same text as InitialSubmitBusyEvent, kept as a separate type with its own instance.
     */
    public static final InitialSubmitBusyAltEvent INSTANCE = new InitialSubmitBusyAltEvent();

    @Override
    public final String getMessage() {
        return "SelriVo servers are busy, please wait for a moment and try again.";
    }
}
