/*
 * User-info failure event whose message is a fixed servers-busy notice; one shared instance is
 * enough because it holds no state.
 */
package app.userprofile.events;

import com.selrivo.user.modules.userprofile.events.engine.IUserInfoFailureEngineEvent;

public final class UserInfoServersBusyEvent implements IUserInfoFailureEngineEvent {
    public static final UserInfoServersBusyEvent instance = new UserInfoServersBusyEvent();

    @Override
    public final String getMessage() {
        return "Acme servers are busy, please wait for a moment and try again.";
    }
}
