package com.selrivo.user.modules.welvovel.events.engine

/**
 * Engine event of the move-in/move-out engine: the first submission went through; data is the new
 * application's id.
 */
interface IInitialSubmitSuccessEngineEvent {
    val data: String
}
