/*
 * Holds the failure message of an exclusion URL load as an engine failure event and returns it
 * unchanged.
 */
package app.dashboard.engine.events;

import com.selrivo.user.modules.dashboard.events.IExclusionUrlEngineFailureEvent;

public final class ExclusionUrlFailureEvent implements IExclusionUrlEngineFailureEvent {
    public final String message;

    @Override
    public String getMessage() {
        return message;
    }

    public ExclusionUrlFailureEvent(String message) {
        this.message = message;
    }
}
