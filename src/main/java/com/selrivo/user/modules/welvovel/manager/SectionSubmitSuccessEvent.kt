/*
 * Adapts an engine section-submit success to the manager interface and exposes both the submit
 * response and the request paired with it.
 */
package com.selrivo.user.modules.welvovel.manager

import com.selrivo.user.modules.welvovel.entity.request.SectionSubmitRequest
import com.selrivo.user.modules.welvovel.entity.response.SectionSubmitResponse
import com.selrivo.user.modules.welvovel.events.engine.ISectionSubmitSuccessEngineEvent
import com.selrivo.user.modules.welvovel.events.manager.ISectionSubmitSuccessManagerEvent

class SectionSubmitSuccessEvent(
    private val event: ISectionSubmitSuccessEngineEvent
) : ISectionSubmitSuccessManagerEvent {
    override val data: SectionSubmitResponse
        get() = event.data
    /**
     * Like data, the request is read from the engine event on every access.
     */
    override val request: SectionSubmitRequest
        get() = event.request
}
