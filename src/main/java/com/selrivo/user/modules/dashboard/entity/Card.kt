/*
 * Holds the nullable Feed list that Gson reads from the JSON key card_details.
 */
package com.selrivo.user.modules.dashboard.entity

import com.google.gson.annotations.SerializedName

data class Card(
    @SerializedName("card_details")
    val card_details: List<Feed>?
)
