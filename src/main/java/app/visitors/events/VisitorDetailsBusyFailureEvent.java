/*
 * Stateless visitor-details failure whose getMessage always returns the fixed servers-busy text;
 * one shared instance serves every caller.
 */
package app.visitors.events;

import com.selrivo.user.modules.visitors.events.engine.IVisitorDetailsEngineFailure;

public final class VisitorDetailsBusyFailureEvent implements IVisitorDetailsEngineFailure {
    public static final VisitorDetailsBusyFailureEvent instance = new VisitorDetailsBusyFailureEvent();

    @Override
    public final String getMessage() {
        return "SelriVo servers are busy, please wait for a moment and try again.";
    }
}
