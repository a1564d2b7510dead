package com.selrivo.user.modules.welvovel.events.engine

/**
 * Engine event of the move-in/move-out engine: the first submission of an application failed.
 */
interface IInitialSubmitFailureEngineEvent {
    val message: String
}
