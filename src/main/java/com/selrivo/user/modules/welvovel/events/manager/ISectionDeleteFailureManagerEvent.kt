package com.selrivo.user.modules.welvovel.events.manager

/**
 * Event bus event of the move-in/move-out manager: deleting a section entry failed; the message says why.
 */
interface ISectionDeleteFailureManagerEvent {
    val message: String
}
