package com.selrivo.user.modules.metrics.manager

/**
 * Event bus event, posted when the app comes to the foreground, asking for the session-active
 * pings to start.
 */
interface IStartActiveSessionPing
