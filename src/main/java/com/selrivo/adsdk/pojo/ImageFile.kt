/*
 * Parcelable record of an image's URL, name and metadata, each optional.
 */
package com.selrivo.adsdk.pojo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageFile(
    val url: String?,
    val name: String?,
    val metadata: Metadata?
) : Parcelable
