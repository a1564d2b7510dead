/*
 * Seek-invite failure that keeps the error text given at construction, possibly null, and returns
 * it unchanged from getErrorMessage.
 */
package app.visitors.events;

import com.selrivo.user.modules.visitors.events.engine.IVistorSeekInviteEngineFailed;

public final class VisitorSeekInviteErrorEvent implements IVistorSeekInviteEngineFailed {
    public final String errorMessage;

    public VisitorSeekInviteErrorEvent(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public final String getErrorMessage() {
        return this.errorMessage;
    }
}
