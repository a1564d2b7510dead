package com.selrivo.user.modules.admin.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** One society of the admin society list: its name, picture and approvals waiting for the admin. */
@Parcelize
data class AdminSocietyListItem(
    @SerializedName("society_id") val societyId: String? = null,
    @SerializedName("society_name") val societyName: String? = null,
    @SerializedName("society_image") val societyImage: String? = null,
    @SerializedName("pending_approval") val pendingApproval: Int = 0,
    @SerializedName("society_type") val societyType: String? = null
) : Parcelable
