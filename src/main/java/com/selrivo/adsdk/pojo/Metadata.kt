/*
 * Wraps an optional aspect ratio parsed from the JSON key "aspect_ratio"; @Parcelize generates the
 * Parcelable code.
 */
package com.selrivo.adsdk.pojo

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Metadata(
    @Expose @SerializedName("aspect_ratio")
    val aspectRatio: AspectRatio?
):Parcelable
