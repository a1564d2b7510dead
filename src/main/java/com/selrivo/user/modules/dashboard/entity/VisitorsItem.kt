package com.selrivo.user.modules.dashboard.entity

import com.google.gson.annotations.SerializedName

/** The daily helps in the flat today and the other recent visitors. */
data class VisitorsItem(
    @SerializedName("daily_help_list")
    val dailyHelpList: List<DailyHelpList?> = emptyList(),
    @SerializedName("other_visitors_list")
    val otherVisitorsList: List<Feed?> = emptyList()
)
