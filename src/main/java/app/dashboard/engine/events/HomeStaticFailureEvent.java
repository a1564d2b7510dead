/*
 * Holds the failure message of a home static data load as an engine failure event, returned
 * unchanged by getMessage.
 */
package app.dashboard.engine.events;

import com.selrivo.user.modules.dashboard.events.IHomeStaticDataEngineFailureEvent;

public final class HomeStaticFailureEvent implements IHomeStaticDataEngineFailureEvent {

    public final String message;

    @Override
    public String getMessage() {
        return message;
    }

    public HomeStaticFailureEvent(String message) {
        this.message = message;
    }
}
