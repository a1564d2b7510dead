/*
 * Adapts an engine send-reminder failure to the manager failure interface and forwards the
 * engine's message on each read.
 */
package com.selrivo.user.modules.welvovel.manager

import com.selrivo.user.modules.welvovel.events.engine.ISendReminderFailureEngineEvent
import com.selrivo.user.modules.welvovel.events.manager.ISendReminderFailureManagerEvent

class SendReminderFailureEvent(
    private val event: ISendReminderFailureEngineEvent
) : ISendReminderFailureManagerEvent {
    override val message: String
        get() = event.message
}
