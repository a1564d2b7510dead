/*
 * Presents an initial submit failure engine event as a manager event by forwarding its message on
 * each read.
 */
package app.welvovel.events.manager

import com.selrivo.user.modules.welvovel.events.engine.IInitialSubmitFailureEngineEvent
import com.selrivo.user.modules.welvovel.events.manager.IInitialSubmitFailureManagerEvent

class InitialSubmitFailureAdapter (private val engineEvent: IInitialSubmitFailureEngineEvent) :
    IInitialSubmitFailureManagerEvent {
    override val message: String
        get() = engineEvent.message
}
