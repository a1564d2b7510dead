package com.selrivo.user.modules.welvovel.events.manager

/**
 * Event bus event of the move-in/move-out manager: saving a section entry failed; the message says why.
 */
interface ISectionSubmitFailureManagerEvent {
    val message: String
}
