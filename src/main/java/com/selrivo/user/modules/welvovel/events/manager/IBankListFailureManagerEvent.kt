package com.selrivo.user.modules.welvovel.events.manager

/**
 * Event bus event of the move-in/move-out manager: fetching the bank list failed; the message says why.
 */
interface IBankListFailureManagerEvent {
    val message: String
}
