/*
 * Gson maps the JSON keys given in each @SerializedName onto this response model. @Parcelize
 * generates its Parcelable implementation, so the whole response, including the nested user and
 * config objects, can go into a Bundle.
 */
package com.selrivo.user.modules.welvovel.entity.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserMoveInResponse(
    @SerializedName("es")
    val es: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("move_in_user")
    val moveInData: UserMoveIn,
    @SerializedName("move_in_config")
    val moveInConfig: MoveInConfig
) : Parcelable
