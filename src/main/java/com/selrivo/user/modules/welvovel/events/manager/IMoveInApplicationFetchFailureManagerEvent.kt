package com.selrivo.user.modules.welvovel.events.manager

/**
 * Event bus event of the move-in/move-out manager: fetching an application failed; the message says why.
 */
interface IMoveInApplicationFetchFailureManagerEvent {
    val message: String
}
