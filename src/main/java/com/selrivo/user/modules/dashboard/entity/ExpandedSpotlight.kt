/*
 * Describes expanded spotlight media (image, GIF and video URLs plus an autocollapse timeout),
 * parsed from JSON by Gson and hand-written as a Parcelable. CREATOR rebuilds instances through
 * the Parcel constructor. That constructor must read fields in exactly the order writeToParcel
 * writes them.
 */
package com.selrivo.user.modules.dashboard.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ExpandedSpotlight(
    @SerializedName("image_url") @Expose val imageUrl: String?,
    @SerializedName("gif_url") @Expose val gifUrl: String?,
    @SerializedName("video_url") @Expose val videoUrl: String?,
    @SerializedName("autocollapse_timeout") @Expose val autocollapseTimeout: Int?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(gifUrl)
        parcel.writeString(videoUrl)
        // writeValue stores a type tag with the value, so a null timeout survives the round trip.
        parcel.writeValue(autocollapseTimeout)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExpandedSpotlight> {
        override fun createFromParcel(parcel: Parcel): ExpandedSpotlight {
            return ExpandedSpotlight(parcel)
        }

        override fun newArray(size: Int): Array<ExpandedSpotlight?> {
            return arrayOfNulls(size)
        }
    }
}
