/*
 * Declares one outgoing-call entry point taking the callee's id and display details.
 */
package com.selrivo.user.modules.communication.manager

/** Starts P2P calls. */
interface ICommunicationManager {
    fun startOutgoingCall(
        toUser: String,
        toCallerName: String?,
        toCallerFlat: String,
        toCallerSociety: String,
        callerImg: String?,
        isR2GCall: Boolean? = false
    )
}
