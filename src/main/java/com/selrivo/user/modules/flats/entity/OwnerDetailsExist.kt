/*
 * Reads the is_existing flag alongside the fields inherited from BaseResponseModel; the flag stays
 * null when the key is absent.
 */
package com.selrivo.user.modules.flats.entity

import com.google.gson.annotations.SerializedName
import com.selrivo.user.common.entity.BaseResponseModel

data class OwnerDetailsExist(
    @field:SerializedName("is_existing")
    var isExisting: Boolean? = null

) : BaseResponseModel()
