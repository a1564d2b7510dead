/*
 * Shared, stateless reminder-detail failure whose message reports the daily reminder limit. Use
 * INSTANCE rather than creating new objects.
 */
package notifications.manager.callbacks;

import com.selrivo.user.modules.notifications.events.manager.IReminderDetailManagerFailure;

public final class DailyLimitFailure implements IReminderDetailManagerFailure {

    public static final DailyLimitFailure INSTANCE = new DailyLimitFailure();

    @Override
    public String getMessage() {
        return "Daily Limit Reached! Reminder Over";
    }
}
