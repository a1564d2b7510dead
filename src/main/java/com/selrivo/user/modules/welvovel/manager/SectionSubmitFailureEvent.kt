/*
 * Adapts an engine section-submit failure to the manager failure interface and forwards the
 * engine's message on each read.
 */
package com.selrivo.user.modules.welvovel.manager

import com.selrivo.user.modules.welvovel.events.engine.ISectionSubmitFailureEngineEvent
import com.selrivo.user.modules.welvovel.events.manager.ISectionSubmitFailureManagerEvent

class SectionSubmitFailureEvent(
    private val event: ISectionSubmitFailureEngineEvent
) : ISectionSubmitFailureManagerEvent {
    override val message: String
        get() = event.message
}
