package com.selrivo.user.modules.welvovel.events.engine

/**
 * Engine event of the move-in/move-out engine: fetching the society's move-in/move-out form failed.
 */
interface IMoveInConfigFetchFailureEngineEvent {
    val message: String
}
