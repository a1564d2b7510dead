package com.selrivo.user.modules.dashboard.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** What a tile, banner or reminder button does: its type (FEATURE, URL, ...) and call to action. */
@Parcelize
data class LaunchPadAction(
    @SerializedName("action_id")
    val action_id: String? = null,
    @SerializedName("action_type")
    val action_type: String? = null,
    @SerializedName("action_name")
    val action_name: String? = null,
    @SerializedName("call_to_action")
    val call_to_action: String? = null
) : Parcelable
