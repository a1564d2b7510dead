package com.selrivo.user.modules.adView.events.engine

/**
 * Event bus event: the ad link request answered, with the link to open (null when none).
 */
interface IAdViewSuccessEngineEvent {
    val url: String?
}
