/*
 * Carries a fetched MoveInOutConfigResponse as an IMoveInConfigFetchSuccessEngineEvent; getConfig
 * returns the same object passed to the constructor, so any later change to it is seen through the
 * event.
 */
package app.welvovel.events;

import com.selrivo.user.modules.welvovel.entity.response.MoveInOutConfigResponse;
import com.selrivo.user.modules.welvovel.events.engine.IMoveInConfigFetchSuccessEngineEvent;

public final class MoveInConfigFetchSuccessEvent implements IMoveInConfigFetchSuccessEngineEvent {
    public final MoveInOutConfigResponse config;

    @Override
    public final MoveInOutConfigResponse getConfig() {
        return this.config;
    }

    public MoveInConfigFetchSuccessEvent(MoveInOutConfigResponse moveInOutConfigResponse) {
        this.config = moveInOutConfigResponse;
    }
}
