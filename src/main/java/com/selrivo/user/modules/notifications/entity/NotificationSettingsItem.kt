package com.selrivo.user.modules.notifications.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.selrivo.user.lib.SelriVoConstant
import kotlinx.android.parcel.Parcelize

/**
 * One notification setting: a parent or group with child settings, or a leaf switch. enabled says
 * whether the switch can be changed (its parent is on).
 */
@Parcelize
data class NotificationSettingsItem(
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("help_text")
    val helpText: String? = null,
    @SerializedName("icon_image")
    val iconImage: String? = null,
    @SerializedName("type")
    val type: SelriVoConstant.NotificationSettingsType? = null,
    @SerializedName("value")
    var value: Boolean? = null,
    @SerializedName("enabled")
    var enabled: Boolean? = true,
    @SerializedName("items")
    val items: ArrayList<NotificationSettingsItem>? = null
) : Parcelable
