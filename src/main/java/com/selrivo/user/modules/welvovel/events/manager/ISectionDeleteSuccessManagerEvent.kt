package com.selrivo.user.modules.welvovel.events.manager

import com.selrivo.user.modules.welvovel.entity.request.SectionSubmitRequest

/**
 * Event bus event of the move-in/move-out manager: the section entry of the request was deleted.
 */
interface ISectionDeleteSuccessManagerEvent {
    val request: SectionSubmitRequest
}
