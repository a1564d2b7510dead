/*
 * Gson model of a subscription reply holding status fields, plan details, the current subscription
 * and the premium plan's display name.
 */
package com.selrivo.user.modules.userprofile.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson skips Kotlin null checks, so a missing plan_info key leaves the non-null planInfo null.
 */
data class UserSubscriptionInfo(
    @SerializedName("es")
    val es: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("statusCode")
    val statusCode: String?,
    @SerializedName("plan_info")
    val planInfo: PlanInfo,
    @SerializedName("current_subscription_info")
    val currentSubscriptionInfo: CurrentSubscriptionInfo?,
    @SerializedName("user_premium_plan_display_name")
    val userPremiumPlanDisplayName: String?
)
