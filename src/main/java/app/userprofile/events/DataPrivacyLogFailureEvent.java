/*
 * Failure event for data privacy log requests that holds the constructor's error message and
 * returns it unchanged from getMessage.
 */
package app.userprofile.events;

import com.selrivo.user.modules.userprofile.events.manager.IDataPrivacyLogFailureEvent;

public final class DataPrivacyLogFailureEvent implements IDataPrivacyLogFailureEvent {
    public final String errorMessage;

    public DataPrivacyLogFailureEvent(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public final String getMessage() {
        return this.errorMessage;
    }
}
