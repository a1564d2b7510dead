/*
 * Lists nine quick action kinds, and declaration order sets each ordinal.
 */
package com.selrivo.user.modules.dashboard.ui

enum class QuickActionType() {
    ALLOW_ENTRY,
    SECURITY_ALERT,
    MESSAGE_TO_GUARD,
    CALL_SECURITY,
    CAB,
    DELIVERY,
    GUEST,
    VISITING_HELP,
    ISSUE_GATEPASS,

}
