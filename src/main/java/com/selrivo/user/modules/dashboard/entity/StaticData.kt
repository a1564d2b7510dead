/*
 * Gson fills a type string and its configuration from JSON, and Parcelize generates the parcel
 * code for both classes so an entry can be put in a Bundle or Intent.
 */
package com.selrivo.user.modules.dashboard.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A piece of static home content: a user testimonial or a marketing video. */
@Parcelize
data class StaticData(
    @SerializedName("type")
    val staticDataType: String? = null,
    @SerializedName("configuration")
    val configuration: Configuration = Configuration()
) : Parcelable {
    /**
     * Every property has a default, so Kotlin also generates a no-argument constructor; Gson
     * builds through it, and a key missing from the JSON keeps its null default.
     */
    @Parcelize
    data class Configuration(
        @SerializedName("video_id")
        val videoId: String? = null,
        @SerializedName("link")
        val link: String? = null,
        @SerializedName("thumbnail_img_url")
        val thumbnailImgURL: String? = null,
        @SerializedName("img_url")
        val imgURL: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("address")
        val address: String? = null,
        @SerializedName("description")
        val description: String? = null
    ) : Parcelable
}
