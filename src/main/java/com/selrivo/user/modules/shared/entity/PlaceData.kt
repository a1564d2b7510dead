/*
 * Parcelable search suggestion: its display address and an identifying string.
 */
package com.selrivo.user.modules.shared.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PlaceData(
  val address: String,
  val id: String
) : Parcelable
