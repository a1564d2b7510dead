/*
 * Parcelable NavigationResultModel carrying a single mutable target string.
 */
package com.selrivo.user.common.navigation.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class RefreshDataModel(
    var target: String
) : NavigationResultModel(),
    Parcelable
