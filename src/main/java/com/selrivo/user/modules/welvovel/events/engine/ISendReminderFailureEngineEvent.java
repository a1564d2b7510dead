package com.selrivo.user.modules.welvovel.events.engine;

/**
 * Engine event of the move-in/move-out engine: sending a reminder to the society failed; the message says why.
 */
public interface ISendReminderFailureEngineEvent {
    String getMessage();
}
