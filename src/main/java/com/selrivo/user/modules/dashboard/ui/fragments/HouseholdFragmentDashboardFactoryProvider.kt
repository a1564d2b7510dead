/*
 * Returns the shared DashboardViewModelFactory.instance as a no-argument function object. The
 * companion INSTANCE lets every caller reuse one provider instead of creating its own.
 */
package com.selrivo.user.modules.dashboard.ui.fragments

import com.selrivo.user.modules.dashboard.ui.viewmodels.DashboardViewModelFactory

import kotlin.jvm.internal.Lambda

class HouseholdFragmentDashboardFactoryProvider : Lambda<DashboardViewModelFactory>(0), () -> DashboardViewModelFactory {

    override fun invoke(): DashboardViewModelFactory {
        return DashboardViewModelFactory.instance
    }

    companion object {
        @JvmField
        val INSTANCE = HouseholdFragmentDashboardFactoryProvider()
    }
}
