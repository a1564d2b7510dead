/*
 * Enumerates two screen kinds, NOTICE_DETAILS and HOMESCREEN, with no fields.
 */
package com.selrivo.user.utilities

enum class ReferenceScreenType {
    NOTICE_DETAILS,
    HOMESCREEN
}
