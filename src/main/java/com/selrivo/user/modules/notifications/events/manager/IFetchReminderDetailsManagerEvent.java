package com.selrivo.user.modules.notifications.events.manager;

/**
 * Asks for the vehicle-entry reminder of a flat.
 */
public interface IFetchReminderDetailsManagerEvent {
    String getFlatId();
}
