/*
 * Failure event for loading community profile data; it holds the error message given at
 * construction and returns it unchanged from getMessage, null included.
 */
package app.userprofile.events;

import com.selrivo.user.modules.userprofile.events.engine.ICommunityProfileDataEngineFailureEvent;

public final class CommunityProfileFailureEvent implements ICommunityProfileDataEngineFailureEvent {
    public final String errorMessage;

    public CommunityProfileFailureEvent(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public final String getMessage() {
        return this.errorMessage;
    }
}
