/*
 * Wraps a config fetch success engine event as a manager event, forwarding config from the wrapped
 * event on each access rather than storing it.
 */
package app.welvovel.events.manager

import com.selrivo.user.modules.welvovel.entity.response.MoveInOutConfigResponse
import com.selrivo.user.modules.welvovel.events.engine.IMoveInConfigFetchSuccessEngineEvent
import com.selrivo.user.modules.welvovel.events.manager.IMoveInConfigFetchSuccessManagerEvent

class ConfigFetchSuccessAdapter
    (private val engineEvent: IMoveInConfigFetchSuccessEngineEvent) : IMoveInConfigFetchSuccessManagerEvent {
    override val config: MoveInOutConfigResponse
        get() = engineEvent.config
}
