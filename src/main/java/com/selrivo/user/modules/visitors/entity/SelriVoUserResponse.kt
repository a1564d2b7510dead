/*
 * Host user and flat ids that Gson reads from snake-case keys; @Parcelize lets the object travel
 * inside a Parcel.
 */
package com.selrivo.user.modules.visitors.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
 data class SelriVoUserResponse(
    @SerializedName("host_userid")
    val hostUserId: String?,
    @SerializedName("host_flatid")
    val hostFlatId: String?
) : Parcelable
