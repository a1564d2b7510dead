/*
 * Stateless failure for the user lookup whose getMessage always returns the same fixed
 * servers-busy text; all callers share one instance.
 */
package app.visitors.events;

import com.selrivo.user.modules.visitors.events.engine.ISelriVoUserEngineFailed;

public final class SelriVoUserBusyFailureEvent implements ISelriVoUserEngineFailed {
    public static final SelriVoUserBusyFailureEvent instance = new SelriVoUserBusyFailureEvent();

    @Override
    public final String getMessage() {
        return "SelriVo servers are busy, please wait for a moment and try again.";
    }
}
