/*
 * Adapts an engine section-delete success to the manager interface and returns the same
 * SectionSubmitRequest that the engine event exposes.
 */
package com.selrivo.user.modules.welvovel.manager

import com.selrivo.user.modules.welvovel.entity.request.SectionSubmitRequest
import com.selrivo.user.modules.welvovel.events.engine.ISectionDeleteSuccessEngineEvent
import com.selrivo.user.modules.welvovel.events.manager.ISectionDeleteSuccessManagerEvent

class SectionDeleteSuccessEvent(
    private val event: ISectionDeleteSuccessEngineEvent
) : ISectionDeleteSuccessManagerEvent {
    override val request: SectionSubmitRequest
        get() = event.request
}
