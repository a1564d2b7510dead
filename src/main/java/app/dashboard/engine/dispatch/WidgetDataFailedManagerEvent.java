/*
 * Wraps a launch pad engine failure as a widget data manager failure event. getErrorMessage reads
 * the wrapped engine event's message on every call.
 */
package app.dashboard.engine.dispatch;

import com.selrivo.user.modules.dashboard.events.ILaunchPadFailedEngineEvent;
import com.selrivo.user.modules.dashboard.events.IWidgetDataFailedManagerEvent;

public final class WidgetDataFailedManagerEvent implements IWidgetDataFailedManagerEvent {
    public final ILaunchPadFailedEngineEvent engineEvent;

    @Override
    public String getErrorMessage() {
        return engineEvent.getErrorMessage();
    }

    public WidgetDataFailedManagerEvent(ILaunchPadFailedEngineEvent engineEvent) {
        this.engineEvent = engineEvent;
    }
}
