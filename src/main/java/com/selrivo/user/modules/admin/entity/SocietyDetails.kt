package com.selrivo.user.modules.admin.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The society part of the admin dashboard answer: flat counts and the tiles to show.
 */
@Parcelize
data class SocietyDetails(
    @SerializedName("societyFlatDetails") val societyFlatDetails: SocietyFlatDetails?,
    @SerializedName("dashboardTiles") val dashboardTiles: List<AdminDashboardTiles>?
) : Parcelable
