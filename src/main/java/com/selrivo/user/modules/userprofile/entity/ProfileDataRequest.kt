/*
 * Bundles a profile with user and flat identifiers into one serializable, parcelable request body.
 */
package com.selrivo.user.modules.userprofile.entity

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The JSON keys are userid and flatid, all lowercase, and profileData nests under
 * resident_profile.
 */
@Parcelize
data class ProfileDataRequest(
        @Expose
        @SerializedName("userid")
        var userId: String?,
        @Expose
        @SerializedName("flatid")
        var flatId: String?,
        @Expose
        @SerializedName("resident_profile")
        var profileData: ProfileData?

) : Parcelable {


}
