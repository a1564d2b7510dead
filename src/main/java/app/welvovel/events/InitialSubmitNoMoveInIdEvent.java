package app.welvovel.events;

import com.selrivo.user.modules.welvovel.events.engine.IInitialSubmitFailureEngineEvent;

public final class InitialSubmitNoMoveInIdEvent implements IInitialSubmitFailureEngineEvent {
    /**
     * Same text as InitialSubmitEmptyDataEvent, kept as a separate type with its own instance.
     */
    public static final InitialSubmitNoMoveInIdEvent INSTANCE = new InitialSubmitNoMoveInIdEvent();

    @Override
    public final String getMessage() {
        return "SelriVo servers are busy, please wait for a moment and try again.";
    }
}
