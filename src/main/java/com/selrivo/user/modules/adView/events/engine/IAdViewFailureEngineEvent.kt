package com.selrivo.user.modules.adView.events.engine

/**
 * Event bus event: the ad link request failed, with the message to show.
 */
interface IAdViewFailureEngineEvent {
    val message: String?
}
