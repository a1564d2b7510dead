/*
 * Creates a new empty ArrayList of VehicleList on every call, so each caller gets its own mutable
 * list to fill.
 */
package com.selrivo.user.modules.dashboard.ui.fragments

import com.selrivo.user.modules.vehicles.entity.VehicleList
import kotlin.jvm.internal.Lambda

class HouseholdFragmentVehicleListProvider : Lambda<ArrayList<VehicleList>>(0), () -> ArrayList<VehicleList> {

    override fun invoke(): ArrayList<VehicleList> {
        return ArrayList()
    }

    companion object {
        @JvmField
        val INSTANCE = HouseholdFragmentVehicleListProvider()
    }
}
