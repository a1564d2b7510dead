package com.selrivo.user.modules.adView.events.manager

/**
 * Event bus event for screens: the ad link could not be fetched.
 */
interface IAdViewFailureManagerEvent {
    val message: String?
}
