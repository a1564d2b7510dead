/*
 * Wraps a move-in config fetch failure engine event as a manager event and reads the message from
 * the wrapped event on each access.
 */
package app.welvovel.events.manager

import com.selrivo.user.modules.welvovel.events.engine.IMoveInConfigFetchFailureEngineEvent
import com.selrivo.user.modules.welvovel.events.manager.IMoveInConfigFetchFailureManagerEvent

class ConfigFetchFailureAdapter
(private val engineEvent: IMoveInConfigFetchFailureEngineEvent) : IMoveInConfigFetchFailureManagerEvent {
    override val message: String
        get() = engineEvent.message
}
