/*
 * Adapts an engine final-submit failure to the manager interface and forwards both its message and
 * its reload decision.
 */
package com.selrivo.user.modules.welvovel.manager

import com.selrivo.user.modules.welvovel.events.engine.IFinalSubmitFailureEngineEvent
import com.selrivo.user.modules.welvovel.events.manager.IFinalSubmitFailureManagerEvent
import org.json.JSONException

class FinalSubmitFailureEvent(
    private val event: IFinalSubmitFailureEngineEvent
) : IFinalSubmitFailureManagerEvent {
    override val message: String
        /**
         * Declares JSONException so that Java callers must handle it when reading the message.
         */
        @Throws(JSONException::class)
        get() = event.message

    /**
     * The engine event answers on every call, and the result is not cached.
     */
    override fun shouldReload() = event.shouldReload()

}
