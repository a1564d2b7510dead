package com.selrivo.user.modules.welvovel.entity.response

import com.google.gson.annotations.SerializedName

/**
 * The banks a payment can be made from, under the key cnd.
 */
data class BankListResponse(
    @SerializedName("cnd") val cnd: List<Bank>
)
