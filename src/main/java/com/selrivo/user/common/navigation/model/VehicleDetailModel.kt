/*
 * Carries an optional vehicle count and an optional flat alongside the source and activity as a
 * navigation request.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.vehicles.entity.VehicleCount

/**
 * Both vehicleCount and flat are nullable, so receivers must check each before using it.
 */
data class VehicleDetailModel(
    override val source: String,
    override val context: FragmentActivity,
    val vehicleCount: VehicleCount?,
    public val flat: Flat?
) : NavigationModel(source, context) {
    override fun getActivity(): FragmentActivity {
        return context
    }
}
