/*
 * Holds one bank's name, read by Gson from the JSON key bank_name.
 */
package com.selrivo.user.modules.welvovel.entity.response

import com.google.gson.annotations.SerializedName

data class Bank(
    @SerializedName("bank_name") val bankName: String
)
