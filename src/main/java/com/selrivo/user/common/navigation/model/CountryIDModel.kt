/*
 * A parcelable navigation result that holds only a nullable countryId string.
 */
package com.selrivo.user.common.navigation.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CountryIDModel @JvmOverloads constructor(
    var countryId: String?
) : NavigationResultModel(), Parcelable
