/*
 * Stateless visit-list failure whose getErrorMessage always returns the fixed servers-busy text;
 * callers reuse the single shared instance.
 */
package app.visitors.events;

import com.selrivo.user.modules.visitors.events.engine.IFetchVisitListFailedEngine;

public final class VisitListBusyFailureEvent implements IFetchVisitListFailedEngine {
    public static final VisitListBusyFailureEvent instance = new VisitListBusyFailureEvent();

    @Override
    public final String getErrorMessage() {
        return "SelriVo servers are busy, please wait for a moment and try again.";
    }
}
