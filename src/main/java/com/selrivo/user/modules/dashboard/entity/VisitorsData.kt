package com.selrivo.user.modules.dashboard.entity

import com.google.gson.annotations.SerializedName

/** The visitor section of the home screen as the server sends it. */
data class VisitorsData(
    @SerializedName("card_data")
    val cardData: CardData? = null
)
