/*
 * Stateless fetch-failure event with a fixed busy-servers message, the same text as the
 * parse-failure event; one shared INSTANCE is enough.
 */
package app.welvovel.events;

import com.selrivo.user.modules.welvovel.events.engine.IMoveInConfigFetchFailureEngineEvent;

public final class MoveInConfigEmptyDataEvent implements IMoveInConfigFetchFailureEngineEvent {
    public static final MoveInConfigEmptyDataEvent INSTANCE = new MoveInConfigEmptyDataEvent();

    @Override
    public final String getMessage() {
        return "SelriVo servers are busy, please wait for a moment and try again.";
    }
}
