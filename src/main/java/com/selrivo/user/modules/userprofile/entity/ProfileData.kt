/*
 * Holds a resident's profile for two uses: Gson reads and writes it as JSON, and Parcelize makes
 * it a Parcelable that can pass between Android components. Every property is a nullable var, so a
 * missing JSON key leaves that property null.
 */
package com.selrivo.user.modules.userprofile.entity

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Several JSON keys differ from the property names; for example resident_image fills profileImage
 * and user_image fills userImage. Nested SocialProfile and Flat lists are parcelled too.
 */
@Parcelize
data class ProfileData(
        @Expose
        @SerializedName("uid")
        var uid: String?,
        @Expose
        @SerializedName("about")
        var about: String?,
        @Expose
        @SerializedName("interests")
        var interests: List<String>?,
        @Expose
        @SerializedName("name")
        var name: String?,
        @Expose
        @SerializedName("profession")
        var profession: String?,
        @Expose
        @SerializedName("salutation")
        var salutation: String?,
        @Expose
        @SerializedName("social_profile")
        var socialProfile: List<SocialProfile>?,
        @Expose
        @SerializedName("specialization")
        var specialization: String?,
        @Expose
        @SerializedName("user_image")
        var userImage: String?,
        @Expose
        @SerializedName("website")
        var website: String?,
        @Expose
        @SerializedName("flats")
        var flats: List<Flat>?,
        @Expose
        @SerializedName("resident_image")
        var profileImage: String?

) : Parcelable {


}
