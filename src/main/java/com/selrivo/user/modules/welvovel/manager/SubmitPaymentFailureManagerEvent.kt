/*
 * Wraps an engine-level payment submit failure event as a manager-level event, reading the message
 * from the wrapped event on each access.
 */
package com.selrivo.user.modules.welvovel.manager

import com.selrivo.user.modules.welvovel.events.engine.IPaymentSubmitFailureEngineEvent
import com.selrivo.user.modules.welvovel.events.manager.IPaymentSubmitFailureManagerEvent

class SubmitPaymentFailureManagerEvent(private val event: IPaymentSubmitFailureEngineEvent) : IPaymentSubmitFailureManagerEvent {
    override val message: String
        get() = event.message

}
