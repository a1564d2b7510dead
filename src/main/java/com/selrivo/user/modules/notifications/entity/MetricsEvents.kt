/*
 * Bundles an action, optional string attributes and a session flag.
 */
package com.selrivo.user.modules.notifications.entity

/**
 * requiresSessionId is true unless a caller passes false.
 */
data class MetricsEvents(val action: String?, val map: Map<String, String>?, val requiresSessionId : Boolean = true)
