/*
 * Parcelable request body with a user id and a list of sources that defaults to three fixed names.
 */
package com.selrivo.user.modules.dashboard.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ChatAndMissedCallsCountRequest(
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("sources")
    val sources: List<String> = listOf("R2R", "rental", "classifieds")
) : Parcelable {

    /**
     * Passes the user name through as userId, so sources keeps its three-item default.
     */
    constructor(userName: String) : this(userId = userName)
}
