/*
 * Holds constants for the Flutter bridge: a route check and two enums of UI event names.
 * isSpecialRoute matches five route names exactly, so null, an empty string or a name in different
 * letter case returns false.
 */
package com.selrivo.user.utilities.flutterUtils

object FlutterConstant {
    fun isSpecialRoute(route: String?): Boolean {
        return when(route) {
            "guest_invite" -> true
            "add_pet" -> true
            "invite_share" -> true
            "resident_qr" -> true
            "voice_assistant" -> true
            else -> false
        }

    }
    enum class NativeUIEventName {
        HOME_PRESSED,
        LOGGED_OUT,
        FULL_REFRESH,
        HEADER_REFRESH
    }
    enum class FlutterUIEventName {
        SETTINGS_CLICKED,
        FLAT_SWITCH_CLICKED,
        LOGGED_OUT,
        SEARCH_CLICK,
        ADMIN_CONSOLE_CLICKED,
        USER_PREMIUM_PLAN_CLICKED,
        VISITOR_SECTION_CLICKED,
        VISITOR_SECTION_DAILYHELP_CLICKED,
        VISITOR_SECTION_VISITOR_CLICKED,
        ADMIN_CONSOLE_USER_APPROVAL_CLICKED,
        R2R_CALL_INITIATE,
        FIRE_DCM_TRACKER_URL,
        UPDATE_UNREAD_NOTICE_COUNT,
    }
}
