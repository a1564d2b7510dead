/*
 * Parcelable NavigationResultModel with one mutable target string, shaped exactly like
 * RefreshDataModel.
 */
package com.selrivo.user.common.navigation.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class RefreshDataModelWithEffect(
    var target: String
) : NavigationResultModel(),
    Parcelable
