/*
 * Holds a section load error message as an engine event; SectionHsManagerErrorEvent wraps this
 * interface type for manager subscribers.
 */
package app.dashboard.engine.events;

import com.selrivo.user.modules.dashboard.events.ISectionHSEngineEvent;

public final class SectionHsErrorEvent implements ISectionHSEngineEvent {
    public final String errorMessage;

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    public SectionHsErrorEvent(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
