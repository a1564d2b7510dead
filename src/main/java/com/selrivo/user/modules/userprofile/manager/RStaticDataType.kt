/*
 * Names the static lookup lists; each constant's name is matched against stored entity types.
 */
package com.selrivo.user.modules.userprofile.manager

enum class RStaticDataType {
    INTERESTS,
    PROFESSION,
    SALUTATION,
    SPECIALIZATION
}
