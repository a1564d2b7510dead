/*
 * Bundles three non-null strings for a scratch section, passable through a Parcel.
 */
package com.selrivo.adsdk.pojo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScratchSectionAttribute(
    val label: String,
    val area: String,
    val pos: String
): Parcelable
