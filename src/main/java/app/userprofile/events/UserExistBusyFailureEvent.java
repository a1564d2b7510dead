/*
 * Shared user-exists failure event whose getMessage always returns the fixed servers-busy text,
 * without any details of the failure.
 */
package app.userprofile.events;

import com.selrivo.user.modules.userprofile.events.engine.IUserExistInfoFailureEngineEvent;

public final class UserExistBusyFailureEvent implements IUserExistInfoFailureEngineEvent {
    public static final UserExistBusyFailureEvent instance = new UserExistBusyFailureEvent();

    @Override
    public final String getMessage() {
        return "Northwind servers are busy, please wait for a moment and try again.";
    }
}
