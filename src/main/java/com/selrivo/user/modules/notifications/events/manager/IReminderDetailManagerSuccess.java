/*
 * Carries the reminders as a list, without the engine event's flat or placement ids.
 */
package com.selrivo.user.modules.notifications.events.manager;

import com.selrivo.user.modules.notifications.entity.Reminder;

import java.util.List;

/**
 * Reminders to show.
 */
public interface IReminderDetailManagerSuccess {
    List<Reminder> getReminders();
}
