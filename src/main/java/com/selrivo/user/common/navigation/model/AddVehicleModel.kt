/*
 * Navigation model for adding a vehicle, passing an optional vehicle count and an optional flat to
 * the destination along with the source and activity.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.vehicles.entity.VehicleCount

data class AddVehicleModel(
    override val source: String,
    override val context: FragmentActivity,
    val vehicleCount: VehicleCount?,
    val flat: Flat?
) : NavigationModel(source, context) {
    /**
     * Returns the constructor's context as the navigation host.
     */
    override fun getActivity(): FragmentActivity {
        return context
    }
}
