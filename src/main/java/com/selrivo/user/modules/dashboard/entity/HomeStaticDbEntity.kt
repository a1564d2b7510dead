/*
 * Pairs StaticData items with an optional expiresOn value, parcelled via @Parcelize.
 */
package com.selrivo.user.modules.dashboard.entity

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class HomeStaticDbEntity(
    val staticData: List<StaticData>,
    val expiresOn: Long?= null) : Parcelable
