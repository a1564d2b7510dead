/*
 * Wraps an optional AspectRatio read from the JSON key aspect_ratio, which is null when the key is
 * absent.
 */
package com.selrivo.adsdk.pojo

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CardLayout(
    @SerializedName("aspect_ratio") @Expose val aspectRatio: AspectRatio?
) : Parcelable
