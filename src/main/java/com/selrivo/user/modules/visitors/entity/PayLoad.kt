/*
 * Gson model of host identity and invite details, including a frequent flag; every field is
 * nullable, so a missing JSON key leaves null.
 */
package com.selrivo.user.modules.visitors.entity

import com.google.gson.annotations.SerializedName

data class PayLoad(
    @SerializedName("hostFlatId")
    val hostFlatId: String?,
    @SerializedName("hostUserId")
    val hostUserId: String?,
    @SerializedName("hostMobile")
    val hostMoile: String?,
    @SerializedName("hostName")
    val hostName: String?,
    @SerializedName("inviteId")
    val inviteId: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("note")
    val note: String?,
    @SerializedName("isFrequent")
    val isFrequent: Boolean?
    )
