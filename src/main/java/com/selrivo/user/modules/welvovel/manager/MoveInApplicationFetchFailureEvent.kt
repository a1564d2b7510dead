/*
 * Adapts an engine failure from fetching the move-in application to the manager failure interface
 * and passes its message through.
 */
package com.selrivo.user.modules.welvovel.manager

import com.selrivo.user.modules.welvovel.events.engine.IMoveInApplicationFetchFailureEngineEvent
import com.selrivo.user.modules.welvovel.events.manager.IMoveInApplicationFetchFailureManagerEvent

class MoveInApplicationFetchFailureEvent(
    private val event: IMoveInApplicationFetchFailureEngineEvent
) : IMoveInApplicationFetchFailureManagerEvent {
    override val message: String
        get() = event.message


}
