/*
 * Manager success event wrapping the reminder list given at construction. getReminders returns
 * that same list object, so later changes to it are visible to receivers.
 */
package notifications.manager.callbacks;

import com.selrivo.user.modules.notifications.entity.Reminder;
import com.selrivo.user.modules.notifications.events.manager.IReminderDetailManagerSuccess;

import java.util.ArrayList;
import java.util.List;

public final class RemindersSuccess implements IReminderDetailManagerSuccess {

    public final ArrayList<Reminder> reminders;

    public RemindersSuccess(ArrayList<Reminder> reminders) {
        this.reminders = reminders;
    }

    @Override
    public List<Reminder> getReminders() {
        return reminders;
    }
}
