/*
 * Enumerates event types; NOTICE is its only constant.
 */
package com.selrivo.user.utilities

enum class EventType {
    NOTICE
}
