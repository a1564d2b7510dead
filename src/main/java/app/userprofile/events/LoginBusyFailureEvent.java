/*
 * Shared login failure event whose getMessage always returns the fixed servers-busy text, without
 * any details of the failure.
 */
package app.userprofile.events;

import com.selrivo.user.modules.userprofile.events.engine.ILoginEngineFailureEvent;

public final class LoginBusyFailureEvent implements ILoginEngineFailureEvent {
    public static final LoginBusyFailureEvent instance = new LoginBusyFailureEvent();

    @Override
    public final String getMessage() {
        return "Northwind servers are busy, please wait for a moment and try again.";
    }
}
