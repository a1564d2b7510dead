/*
 * Wraps an engine section error as a manager error event. getErrorMessage delegates to the wrapped
 * engine event on each call, so that event must be non-null.
 */
package app.dashboard.engine.dispatch;

import com.selrivo.user.modules.dashboard.events.ISectionHSEngineEvent;
import com.selrivo.user.modules.dashboard.events.ISectionHSManagerEvent;

public final class SectionHsManagerErrorEvent implements ISectionHSManagerEvent {
    public final ISectionHSEngineEvent engineEvent;

    @Override
    public String getErrorMessage() {
        return engineEvent.getErrorMessage();
    }

    public SectionHsManagerErrorEvent (ISectionHSEngineEvent engineEvent) {
        this.engineEvent = engineEvent;
    }
}
