package com.selrivo.user.modules.adView.events.manager

/**
 * Event bus event for screens: the ad link to open.
 */
interface IAdSuccessManagerEvent {
    val url: String?
}
