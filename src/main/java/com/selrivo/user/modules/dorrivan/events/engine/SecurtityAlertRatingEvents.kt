/*
 * Marker interfaces for the success and failure events of rating a security alert, at engine and
 * manager level; failures carry an optional message.
 */
package com.selrivo.user.modules.dorrivan.events.engine

class SecurtityAlertRatingEvents {
    interface IRateSecurityAlertSuccessEngineEvent {}
    interface IRateSecurityAlertFailureEngineEvent {
        val message: String?
    }
    interface IRateSecurityAlertSuccessManagerEvent {}
    interface IRateSecurityAlertFailureManagerEvent {
        val message: String?
    }
}
