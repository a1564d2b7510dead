/*
 * Unwraps a reply whose profile sits under the JSON key resident_profile.
 */
package com.selrivo.user.modules.userprofile.entity

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A reply without that key leaves profileData null.
 */
@Parcelize
data class ProfileDataResponse(
        @Expose
        @SerializedName("resident_profile")
        var profileData: ProfileData?

) : Parcelable {


}
