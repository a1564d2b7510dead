/*
 * Visitor-details failure that keeps its constructor message, null allowed, and hands back that
 * same string from getMessage.
 */
package app.visitors.events;

import com.selrivo.user.modules.visitors.events.engine.IVisitorDetailsEngineFailure;

public final class VisitorDetailsFailureEvent implements IVisitorDetailsEngineFailure {
    public final String message;

    public VisitorDetailsFailureEvent(String message) {
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
