package com.selrivo.user.modules.communication.event

/** A call log could not be sent; a failed CALLING log cancels the call. */
interface ICallLogEngineFailure {
    fun isCalling(): Boolean
    val message: String?
}
