/*
 * Parcelable navigation result that carries one integer filter type, which defaults to 0.
 */
package com.selrivo.user.common.navigation.model

import android.os.Parcelable
import kotlin.jvm.JvmOverloads
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ActivityFeedFilter @JvmOverloads constructor(
    var filterType: Int = 0) : NavigationResultModel(), Parcelable {
}
