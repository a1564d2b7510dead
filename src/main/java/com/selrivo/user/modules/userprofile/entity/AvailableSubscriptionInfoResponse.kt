/*
 * Holds the Gson-parsed reply listing the available subscription plans, with the status code kept
 * as a string.
 */
package com.selrivo.user.modules.userprofile.entity

import com.google.gson.annotations.SerializedName

data class AvailableSubscriptionInfoResponse(

    @SerializedName("es")
    val es: String,

    @SerializedName("message")
    val message: String,

    @SerializedName("statusCode")
    val statusCode: String,

    @SerializedName("plan_info")
    val planInfo: List<PlanInfo>

    )
