package com.selrivo.user.modules.welvovel.events.manager

/**
 * Event bus event of the move-in/move-out manager: the date was changed to date (seconds).
 */
interface IUserDataUpdateSuccessManagerEvent {
    val date: Long
}
