package com.selrivo.user.modules.admin.entity

import com.google.gson.annotations.SerializedName

/** The societies a user administers, as the admin society-list answer carries them. */
data class AdminSocietyListEntity(
    @SerializedName("total_pending_count") val totalPendingCount: Int = 0,
    @SerializedName("user_info_admin_details") val userInfoAdminDetails: ArrayList<AdminSocietyListItem> = ArrayList()
)
