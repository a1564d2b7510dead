/*
 * Send-reminder failure event that keeps the constructor's error message and hands it back
 * unchanged from getMessage, null included.
 */
package app.userprofile.events;

import com.selrivo.user.modules.userprofile.events.engine.ISendReminderFailureEngineEvent;

public final class SendReminderFailureEvent implements ISendReminderFailureEngineEvent {
    public final String errorMessage;

    public SendReminderFailureEvent(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public final String getMessage() {
        return this.errorMessage;
    }
}
