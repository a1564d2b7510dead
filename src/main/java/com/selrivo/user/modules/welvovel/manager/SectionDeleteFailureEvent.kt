/*
 * Adapts an engine section-delete failure to the manager failure interface and forwards the
 * engine's message on each read.
 */
package com.selrivo.user.modules.welvovel.manager

import com.selrivo.user.modules.welvovel.events.engine.ISectionDeleteFailureEngineEvent
import com.selrivo.user.modules.welvovel.events.manager.ISectionDeleteFailureManagerEvent

class SectionDeleteFailureEvent(
    private val event: ISectionDeleteFailureEngineEvent
) : ISectionDeleteFailureManagerEvent {
    override val message: String
        get() = event.message
}
