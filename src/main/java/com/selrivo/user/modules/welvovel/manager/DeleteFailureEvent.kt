/*
 * Adapts an engine failure from deleting a move-in/out record to the manager failure interface,
 * passing its message through unchanged.
 */
package com.selrivo.user.modules.welvovel.manager

import com.selrivo.user.modules.welvovel.events.engine.IDeleteMoveInOutFailureEngineEvent
import com.selrivo.user.modules.welvovel.events.manager.IDeleteMoveInOutFailureManagerEvent

class DeleteFailureEvent(
    private val event: IDeleteMoveInOutFailureEngineEvent
) : IDeleteMoveInOutFailureManagerEvent {
    override val message: String
        get() = event.message
}
