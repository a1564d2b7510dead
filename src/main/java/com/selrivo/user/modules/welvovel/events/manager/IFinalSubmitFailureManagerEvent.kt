package com.selrivo.user.modules.welvovel.events.manager

/**
 * Event bus event of the move-in/move-out manager: the final submit failed; shouldReload tells that
 * the application must be fetched again.
 */
interface IFinalSubmitFailureManagerEvent {
    val message: String

    fun shouldReload(): Boolean
}
