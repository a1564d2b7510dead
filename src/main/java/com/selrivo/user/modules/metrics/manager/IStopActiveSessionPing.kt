package com.selrivo.user.modules.metrics.manager

/**
 * Event bus event, posted when the app goes to the background, asking for the session-active
 * pings to stop.
 */
interface IStopActiveSessionPing
