/*
 * Parcelable map address: display text, optional coordinates, and a city that defaults only when
 * omitted.
 */
package com.selrivo.user.modules.shared.entity

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MapAddressData(
  val address: String,
  val latlng: LatLng?,
  val city: String? = "Bangalore"
) : Parcelable
