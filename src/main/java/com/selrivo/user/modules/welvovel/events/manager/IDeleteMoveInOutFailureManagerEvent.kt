package com.selrivo.user.modules.welvovel.events.manager

/**
 * Event bus event of the move-in/move-out manager: deleting an application failed; the message says why.
 */
interface IDeleteMoveInOutFailureManagerEvent {
    val message: String
}
