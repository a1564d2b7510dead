package com.selrivo.user.modules.flats.entity

import com.google.gson.annotations.SerializedName

/**
 * The nearby-societies reply; societies is empty when none is near.
 */
data class NearbySocieties(
    @SerializedName("societies") val societies: ArrayList<NearbySocietiesPojo> = ArrayList()
)
