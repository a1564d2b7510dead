package com.selrivo.user.modules.metrics.manager

/**
 * Event bus event, posted when the app comes to the foreground, asking the metrics manager to start
 * a new metrics session.
 */
interface ISendInitializeSessionEvent
