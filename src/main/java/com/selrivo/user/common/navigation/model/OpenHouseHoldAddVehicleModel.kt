/*
 * Navigation request that carries a deepLink string, with a non-null source and activity.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

data class OpenHouseHoldAddVehicleModel (
    override val source: String,
    override val context: FragmentActivity,
    val deepLink: String
) : NavigationModel(source, context) {
    override fun getActivity(): FragmentActivity = context
}
