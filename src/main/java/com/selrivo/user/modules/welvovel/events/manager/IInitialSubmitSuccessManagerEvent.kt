package com.selrivo.user.modules.welvovel.events.manager

/**
 * Event bus event of the move-in/move-out manager: the first submission of an application went
 * through; data is the server's answer for it (InitialSubmitSuccessAdapter).
 */
interface IInitialSubmitSuccessManagerEvent {
    val data: String
}
