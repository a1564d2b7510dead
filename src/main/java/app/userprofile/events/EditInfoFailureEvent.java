/*
 * Failure event for editing user info that holds the constructor's error message and returns it
 * unchanged from getMessage.
 */
package app.userprofile.events;

import com.selrivo.user.modules.userprofile.events.engine.IEditInfoFailureEngineEvent;

public final class EditInfoFailureEvent implements IEditInfoFailureEngineEvent {
    public final String errorMessage;

    public EditInfoFailureEvent(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public final String getMessage() {
        return this.errorMessage;
    }
}
