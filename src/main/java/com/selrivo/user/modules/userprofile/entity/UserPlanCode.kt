/*
 * Names the four plan tiers a user can hold, from none to premium.
 */
package com.selrivo.user.modules.userprofile.entity

enum class UserPlanCode {
    USER_NO_PLAN,
    USER_FREE_PLAN,
    USER_BASIC_PLAN,
    USER_PREMIUM_PLAN,
}
