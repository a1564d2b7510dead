/*
 * Lists four society plan levels, from no plan up to premium.
 */
package com.selrivo.user.modules.userprofile.entity

enum class SocietyPlanCode{
    SOCIETY_NO_PLAN,
    SOCIETY_FREE_PLAN,
    SOCIETY_BASIC_PLAN,
    SOCIETY_PREMIUM_PLAN
}
