package com.selrivo.user.modules.elvedex.ui

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The JSON keys "name" and "image" fill skillName and skillImage.
 */
@Parcelize
class Skill(@SerializedName("name") var skillName: String?,
            @SerializedName("image") var skillImage: String?,
            @SerializedName("type") var type: String?): Parcelable
