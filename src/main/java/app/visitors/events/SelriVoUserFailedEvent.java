/*
 * Failure for the user lookup that keeps the caller's message, null included, and returns it
 * unchanged from getMessage.
 */
package app.visitors.events;

import com.selrivo.user.modules.visitors.events.engine.ISelriVoUserEngineFailed;

public final class SelriVoUserFailedEvent implements ISelriVoUserEngineFailed {
    public final String message;

    public SelriVoUserFailedEvent(String message) {
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
