/*
 * Presents an initial submit success engine event as a manager event by forwarding its data string
 * on each read.
 */
package app.welvovel.events.manager

import com.selrivo.user.modules.welvovel.events.engine.IInitialSubmitSuccessEngineEvent
import com.selrivo.user.modules.welvovel.events.manager.IInitialSubmitSuccessManagerEvent

class InitialSubmitSuccessAdapter
    (private val engineEvent: IInitialSubmitSuccessEngineEvent) : IInitialSubmitSuccessManagerEvent {
    override val data: String
        get() = engineEvent.data
}
