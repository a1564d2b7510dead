/*
 * Adapts an engine reminder result into a manager success event. Each call to getReminders reads
 * through the engine result's current reminder response rather than keeping its own copy.
 */
package notifications.manager.callbacks;

import com.selrivo.user.modules.notifications.entity.Reminder;
import com.selrivo.user.modules.notifications.events.engine.IReminderDetailsEngineSuccess;
import com.selrivo.user.modules.notifications.events.manager.IReminderDetailManagerSuccess;

import java.util.List;

public final class ReminderEngineSuccess implements IReminderDetailManagerSuccess {

    public final IReminderDetailsEngineSuccess engineResult;

    public ReminderEngineSuccess(IReminderDetailsEngineSuccess engineResult) {
        this.engineResult = engineResult;
    }

    @Override
    public List<Reminder> getReminders() {
        return engineResult.getReminderResponse().getReminders();
    }
}
