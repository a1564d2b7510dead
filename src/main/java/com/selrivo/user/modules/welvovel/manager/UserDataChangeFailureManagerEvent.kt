/*
 * Adapts an engine-level user data update failure event to the manager-level interface, reading
 * the message from the wrapped event on every access.
 */
package com.selrivo.user.modules.welvovel.manager

import com.selrivo.user.modules.welvovel.events.engine.IUserDataUpdateFailureEngineEvent
import com.selrivo.user.modules.welvovel.events.manager.IUserDataUpdateFailureManagerEvent

class UserDataChangeFailureManagerEvent(private val event: IUserDataUpdateFailureEngineEvent) : IUserDataUpdateFailureManagerEvent {
    override val message: String
        get() = event.message

}
