package com.selrivo.user.modules.dashboard.entity

import com.google.gson.annotations.SerializedName

/** The app versions the server recommends and still accepts. */
data class InAppUpdateInfo(
    @SerializedName("current_version")
    val currentVersion: String?,
    @SerializedName("recommended_version")
    val recommendedVersion: String?,
    @SerializedName("deprecated_version")
    val deprecatedVersion: String?
)
