package com.selrivo.user.modules.apartment.ui

/**
 * References to open Notice Board screen from various scrren is handled using this enum
 **/
enum class NoticeScreenReference {
    /**
     * Each name is lowercased into the referenceScreen value, so "reminder_notification" for the
     * last one.
     */
    HOME,
    COMMUNITY,
    ADMIN,
    NOTIFICATION,
    FEED,
    Reminder_Notification
}
