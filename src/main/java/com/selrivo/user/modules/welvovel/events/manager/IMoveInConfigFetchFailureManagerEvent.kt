package com.selrivo.user.modules.welvovel.events.manager

/**
 * Event bus event of the move-in/move-out manager: fetching the society's move-in/move-out form failed; the message says why.
 */
interface IMoveInConfigFetchFailureManagerEvent {
    val message: String
}
