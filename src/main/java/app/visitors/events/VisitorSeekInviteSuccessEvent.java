/*
 * Stateless seek-invite success whose getMessage always returns the literal "success"; callers
 * share the single instance.
 */
package app.visitors.events;

import com.selrivo.user.modules.visitors.events.engine.IVisitorSeekInviteEngineSuccess;

public final class VisitorSeekInviteSuccessEvent implements IVisitorSeekInviteEngineSuccess {
    public static final VisitorSeekInviteSuccessEvent instance = new VisitorSeekInviteSuccessEvent();

    @Override
    public final String getMessage() {
        return "success";
    }
}
