/*
 * Visit-list failure that stores the error text given at construction, possibly null, and returns
 * it unchanged from getErrorMessage.
 */
package app.visitors.events;

import com.selrivo.user.modules.visitors.events.engine.IFetchVisitListFailedEngine;

public final class VisitListFailureEvent implements IFetchVisitListFailedEngine {
    public final String errorMessage;

    public VisitListFailureEvent(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public final String getErrorMessage() {
        return this.errorMessage;
    }
}
