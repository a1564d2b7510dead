/*
 * Adapts an engine failure from fetching move-in status to the manager failure interface and
 * forwards its message on each read.
 */
package com.selrivo.user.modules.welvovel.manager

import com.selrivo.user.modules.welvovel.events.engine.IGetMoveInStatusFailureEngineEvent
import com.selrivo.user.modules.welvovel.events.manager.IGetMoveInStatusFailureManagerEvent

class MoveInStatusFetchFailureEvent(
    private val event: IGetMoveInStatusFailureEngineEvent
) : IGetMoveInStatusFailureManagerEvent {
    override val message: String
        get() = event.message
}
