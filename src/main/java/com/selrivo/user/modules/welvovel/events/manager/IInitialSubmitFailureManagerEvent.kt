package com.selrivo.user.modules.welvovel.events.manager

/**
 * Event bus event of the move-in/move-out manager: the first submission of an application failed; the message says why.
 */
interface IInitialSubmitFailureManagerEvent {
    val message: String
}
