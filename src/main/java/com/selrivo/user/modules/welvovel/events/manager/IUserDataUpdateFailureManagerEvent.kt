package com.selrivo.user.modules.welvovel.events.manager

/**
 * Event bus event of the move-in/move-out manager: changing the move-in/move-out date failed; the message says why.
 */
interface IUserDataUpdateFailureManagerEvent {
    val message: String
}
