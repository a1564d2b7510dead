package com.selrivo.user.modules.welvovel.events.manager

import com.selrivo.user.modules.welvovel.entity.request.SectionSubmitRequest
import com.selrivo.user.modules.welvovel.entity.response.SectionSubmitResponse

/**
 * Event bus event of the move-in/move-out manager: the section entry of the request was saved.
 */
interface ISectionSubmitSuccessManagerEvent {
    val data: SectionSubmitResponse
    val request: SectionSubmitRequest
}
