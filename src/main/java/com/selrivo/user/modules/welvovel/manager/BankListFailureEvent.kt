/*
 * Wraps an engine bank-list failure so that it satisfies the manager failure interface.
 */
package com.selrivo.user.modules.welvovel.manager

import com.selrivo.user.modules.welvovel.events.engine.IBankListFailureEngineEvent
import com.selrivo.user.modules.welvovel.events.manager.IBankListFailureManagerEvent

class BankListFailureEvent(
    private val event: IBankListFailureEngineEvent
) : IBankListFailureManagerEvent {
    /**
     * There is no backing field, so each read returns the engine event's current message.
     */
    override val message: String
        get() = event.message
}
