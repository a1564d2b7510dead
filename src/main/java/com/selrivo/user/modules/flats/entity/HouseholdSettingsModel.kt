package com.selrivo.user.modules.flats.entity

import com.google.gson.annotations.SerializedName
import com.selrivo.user.common.entity.BaseResponseModel

/**
 * The household summary of the active flat: one tile per section (family, vehicles, helpers...).
 */
class HouseholdSettingsModel(
    @SerializedName("section_tiles") val sectionTiles: List<HouseholdTile>? = null
) : BaseResponseModel()
