/*
 * Names three notification kinds, and each constant overrides toString.
 */
package com.selrivo.user.modules.notifications.entity

/**
 * Each override returns text equal to the constant's name, so toString matches name.
 */
enum class NotificationEnums {
    RESIDENT_APP {
        override fun toString(): String {
            return "RESIDENT_APP"
        }
    },
    UNIFIED_DASHBOARD {
        override fun toString(): String {
            return "UNIFIED_DASHBOARD"
        }
    },
    VISIT_APPROVAL {
        override fun toString(): String {
            return "VISIT_APPROVAL"
        }
    }
}
