package com.selrivo.user.modules.metrics.entity

/**
 * Namespaces of events sent (RAP, SESSION) and kinds of events stored while no session exists
 * (KAIROS, WEB_VIEW).
 */
enum class EventType {
    RAP,
    SESSION,
    KAIROS,
    WEB_VIEW
}
