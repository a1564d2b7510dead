/*
 * Holds one ad action as Gson reads it from JSON, with snake_case keys mapped to Kotlin names, and
 * is Parcelable so it can be passed in a Bundle. The label field has no SerializedName, so Gson
 * matches it by its own name.
 */
package com.selrivo.adsdk.pojo

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Action(
    @SerializedName("action_id")
    @Expose
    val actionId: String,
    @SerializedName("action_name")
    @Expose
    val actionName: String,
    @SerializedName("call_to_action")
    @Expose
    val callToAction: String,
    @SerializedName("action_type")
    @Expose
    val actionType: String,
    val label: String?,
    @SerializedName("disclaimer_text")
    @Expose
    val disclaimerText: String?
) : Parcelable
