/*
 * Adapts an engine-level user data update success event to the manager-level interface, reading
 * the date from the wrapped event on every access.
 */
package com.selrivo.user.modules.welvovel.manager

import com.selrivo.user.modules.welvovel.events.engine.IUserDataUpdateSuccessEngineEvent
import com.selrivo.user.modules.welvovel.events.manager.IUserDataUpdateSuccessManagerEvent

class UserDataChangeSuccessManagerEvent(private val event: IUserDataUpdateSuccessEngineEvent) : IUserDataUpdateSuccessManagerEvent {
    override val date: Long
        get() = event.date

}
