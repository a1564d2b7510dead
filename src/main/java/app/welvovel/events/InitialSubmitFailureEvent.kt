/*
 * Engine event carrying the message from a failed initial submit.
 */
package app.welvovel.events

import com.selrivo.user.modules.welvovel.events.engine.IInitialSubmitFailureEngineEvent

class InitialSubmitFailureEvent(override val message: String) :
    IInitialSubmitFailureEngineEvent {}
