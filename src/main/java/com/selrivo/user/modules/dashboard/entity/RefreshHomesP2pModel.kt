package com.selrivo.user.modules.dashboard.entity

import com.google.gson.annotations.SerializedName

/** A web page's request to reload the homes or buy-and-sell tab. */
data class RefreshHomesP2pModel(
    @SerializedName("refresh_p2p")
    val refreshP2P: Boolean?,
    @SerializedName("refresh_homes")
    val refreshHomes: Boolean? = null
)
