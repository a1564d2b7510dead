package com.selrivo.user.modules.welvovel.events.engine;

/**
 * Engine event of the move-in/move-out engine: sending a reminder to the society went through.
 */
public interface ISendReminderSuccessEngineEvent {
}
