/*
 * Gson-mapped reply holding the es code, a message and the move_in_config object; @Parcelize lets
 * it be passed between Android components.
 */
package com.selrivo.user.modules.welvovel.entity.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MoveInOutConfigResponse(
    @SerializedName("es")
    val es: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("move_in_config")
    val config: MoveInConfig
): Parcelable
