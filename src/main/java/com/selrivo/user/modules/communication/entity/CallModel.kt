/*
 * Holds the details of a call target, filled by Gson from JSON keys such as rUserId into userId.
 * Every field is nullable, so keys missing from the JSON leave nulls.
 */
package com.selrivo.user.modules.communication.entity

import com.google.gson.annotations.SerializedName

data class CallModel (
    @SerializedName("rUserId") val userId: String?,
    @SerializedName("toCallerName") val toCallerName: String?,
    @SerializedName("toCallerFlat") val toCallerFlat: String?,
    @SerializedName("toCallerSociety") val toCallerSociety: String?,
    @SerializedName("toCallerImage") val toCallerImage: String?,
    @SerializedName("toCallerFlatName") val toCallerFlatName: String?,
    @SerializedName("toCallerSocietyName") val toCallerSocietyName: String?
)
