/*
 * Gson-mapped mobile status record; lastUpdatedAt reads key mobile_updated, and absent keys leave
 * fields null.
 */
package com.selrivo.user.modules.elvedex.entity

import com.google.gson.annotations.SerializedName

data class AdditionalInfo(
        @SerializedName("mobile_status") val mobileStatus: String?,
        @SerializedName("mobile_updated") val lastUpdatedAt: Long?,
        @SerializedName("mobile_verified") val mobileVerified: String?
)
