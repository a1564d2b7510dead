package com.selrivo.user.modules.admin.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * What a dashboard tile opens: a known screen by actionId, or a launch-pad action by type and
 * call to action.
 */
@Parcelize
data class AdminTileAction(
    @SerializedName("actionId") val actionId: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("calltoAction") val calltoAction: String?
) : Parcelable {
    /** The same call to action, under the name the web-view tiles read. */
    val callToAction: String? get() = calltoAction
}
