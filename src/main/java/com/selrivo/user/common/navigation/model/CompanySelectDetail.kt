/*
 * A parcelable navigation result that holds company selection state through four mutable fields.
 */
package com.selrivo.user.common.navigation.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field has a default, so a no-argument instance holds position -2, null name and type, and
 * isDismiss false.
 */
@Parcelize
data class CompanySelectDetail @JvmOverloads constructor(
    var lastCompanyPos: Int = -2,
    var companyName: String? = null,
    var companyType: String? = null,
    var isDismiss: Boolean = false,
) : NavigationResultModel(), Parcelable
