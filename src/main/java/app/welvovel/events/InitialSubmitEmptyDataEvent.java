/*
 * Stateless failure event whose message is a fixed busy-servers text; the shared INSTANCE serves
 * every raise since nothing varies between uses.
 */
package app.welvovel.events;

import com.selrivo.user.modules.welvovel.events.engine.IInitialSubmitFailureEngineEvent;

public final class InitialSubmitEmptyDataEvent implements IInitialSubmitFailureEngineEvent {
    public static final InitialSubmitEmptyDataEvent INSTANCE = new InitialSubmitEmptyDataEvent();

    @Override
    public final String getMessage() {
        return "SelriVo servers are busy, please wait for a moment and try again.";
    }
}
