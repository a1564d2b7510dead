/*
 * Send-reminder failure event that holds the error message given at construction and returns it
 * unchanged from getMessage.
 */
package app.userprofile.events;

import com.selrivo.user.modules.userprofile.events.engine.ISendReminderFailureEngineEvent;

public final class SendReminderErrorEvent implements ISendReminderFailureEngineEvent {
    public final String errorMessage;

    public SendReminderErrorEvent(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public final String getMessage() {
        return this.errorMessage;
    }
}
