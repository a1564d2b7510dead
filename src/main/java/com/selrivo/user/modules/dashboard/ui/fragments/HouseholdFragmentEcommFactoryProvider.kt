/*
 * Returns the shared EcommViewModelFactory.instance as a no-argument function object. Callers
 * reuse the single companion INSTANCE rather than creating providers.
 */
package com.selrivo.user.modules.dashboard.ui.fragments

import com.selrivo.user.modules.ecomm.ui.viewmodel.EcommViewModelFactory

import kotlin.jvm.internal.Lambda

class HouseholdFragmentEcommFactoryProvider : Lambda<EcommViewModelFactory>(0), () -> EcommViewModelFactory {

    override fun invoke(): EcommViewModelFactory {
        return EcommViewModelFactory.instance
    }

    companion object {
        @JvmField
        val INSTANCE = HouseholdFragmentEcommFactoryProvider()
    }
}
