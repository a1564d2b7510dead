/*
 * Holds a height and width pair, where either may be null.
 */
package com.selrivo.adsdk.pojo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AspectRatio(
    val height: Int?,
    val width: Int?
) : Parcelable
