package com.selrivo.user.modules.dashboard.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A pet of the household; the id "-1" marks the add row of the list. */
@Parcelize
data class PetModel(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("profile_pic")
    val profilePic: String? = null,
    @SerializedName("vaccination")
    val vaccination: Vaccination? = null
): Parcelable {
    @Parcelize
    data class Vaccination(
        @SerializedName("status")
        val status: String? = null
    ) : Parcelable
}
