package com.selrivo.user.modules.adView.manager

/**
 * The ad view manager: turns the engine's ad link results into events for the ad screen.
 */
interface IAdViewManager
