package app.notification.events;

import com.selrivo.user.modules.notifications.events.engine.IReminderDetailsEngineFailure;

/**
 * A reminder reply without a body; it has no message.
 */
public final class ReminderDetailsEmptyFailure implements IReminderDetailsEngineFailure {
    public static final ReminderDetailsEmptyFailure INSTANCE = new ReminderDetailsEmptyFailure();

    @Override
    public String getMessage() {
        return null;
    }
}
