/*
 * Supplies the shared BLEHandler.instance as a no-argument function object, and the companion
 * INSTANCE lets callers reuse one provider.
 */
package com.selrivo.user.modules.dashboard.ui.fragments

import com.selrivo.user.common.platform.BLEHandler

import kotlin.jvm.internal.Lambda

class HouseholdFragmentBleHandlerProvider : Lambda<BLEHandler>(0), () -> BLEHandler {

    override fun invoke(): BLEHandler {
        return BLEHandler.instance
    }

    companion object {
        @JvmField
        val INSTANCE = HouseholdFragmentBleHandlerProvider()
    }
}
