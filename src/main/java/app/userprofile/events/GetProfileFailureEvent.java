/*
 * Failure event for fetching the profile that holds the constructor's error message and returns it
 * unchanged from getMessage.
 */
package app.userprofile.events;

import com.selrivo.user.modules.userprofile.events.engine.IGetProfileEngineFailureEvent;

public final class GetProfileFailureEvent implements IGetProfileEngineFailureEvent {
    public final String errorMessage;

    public GetProfileFailureEvent(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public final String getMessage() {
        return this.errorMessage;
    }
}
