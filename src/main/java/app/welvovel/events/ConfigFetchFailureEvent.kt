/*
 * Engine event carrying the message from a failed move-in config fetch.
 */
package app.welvovel.events

import com.selrivo.user.modules.welvovel.events.engine.IMoveInConfigFetchFailureEngineEvent

class ConfigFetchFailureEvent(override val message:String) :
    IMoveInConfigFetchFailureEngineEvent {}
