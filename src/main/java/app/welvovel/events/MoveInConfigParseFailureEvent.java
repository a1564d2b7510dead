/*
 * Stateless fetch-failure event for a parse failure, kept as its own class though its busy-servers
 * message matches the empty-data case; one INSTANCE is shared.
 */
package app.welvovel.events;

import com.selrivo.user.modules.welvovel.events.engine.IMoveInConfigFetchFailureEngineEvent;

public final class MoveInConfigParseFailureEvent implements IMoveInConfigFetchFailureEngineEvent {
    public static final MoveInConfigParseFailureEvent INSTANCE = new MoveInConfigParseFailureEvent();

    @Override
    public final String getMessage() {
        return "SelriVo servers are busy, please wait for a moment and try again.";
    }
}
