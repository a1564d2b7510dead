/*
 * Adapts an engine failure for home static data into a manager failure event. getMessage reads the
 * wrapped engine event's message on every call rather than copying it.
 */
package app.dashboard.engine.dispatch;

import com.selrivo.user.modules.dashboard.events.IHomeStaticDataEngineFailureEvent;
import com.selrivo.user.modules.dashboard.events.IHomeStaticDataManagerFailureEvent;

public final class HomeStaticManagerFailureEvent implements IHomeStaticDataManagerFailureEvent {
    public final IHomeStaticDataEngineFailureEvent engineEvent;

    @Override
    public String getMessage() {
        return engineEvent.getMessage();
    }

    public HomeStaticManagerFailureEvent(IHomeStaticDataEngineFailureEvent engineEvent) {
        this.engineEvent = engineEvent;
    }
}
