/*
 * Holds one notification action read by Gson from the action_id, call_to_action, action_name and
 * type JSON keys, all nullable, and Parcelable for passing through Android bundles.
 */
package com.selrivo.user.modules.notifications.entity

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Action (
    @Expose
    @SerializedName("action_id")
    val actionId: String?,
    @Expose
    @SerializedName("call_to_action")
    val calltoAction:String?,
    @Expose
    @SerializedName("action_name")
    val actionName:String?,
    @Expose
    @SerializedName("type")
    val type:String?
):Parcelable
